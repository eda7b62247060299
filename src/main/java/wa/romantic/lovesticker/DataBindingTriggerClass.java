package wa.romantic.lovesticker;

/**
 * Used only for Data Binding
 */
public class DataBindingTriggerClass {

}
