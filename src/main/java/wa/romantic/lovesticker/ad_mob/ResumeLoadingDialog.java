/*
 * A dialog themed with R.style.Theme_splashScreen1 whose content, set in onCreate, is the
 * R.layout.activity_welcome layout; the constructor only applies the theme.
 */
package wa.romantic.lovesticker.ad_mob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import wa.romantic.lovesticker.R;

public class ResumeLoadingDialog extends Dialog {
    public ResumeLoadingDialog(@NonNull Context context) {
        super(context, R.style.Theme_splashScreen1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

    }
}
