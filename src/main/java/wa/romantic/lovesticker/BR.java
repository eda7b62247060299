package wa.romantic.lovesticker;

/**
 * BR is generated and ensures that references to Data Binding Library
 * resources outside of the generated databinding package will remain valid.
 */
public class BR {
  /**
   * Zero is the data binding id meaning all bindable properties.
   */
  public static final int _all = 0;
}
