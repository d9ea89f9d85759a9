package androidx.databinding;

/**
 * The app's binding component. Every @BindingAdapter of the app is static, so it declares no
 * getters; the Impl constructors and the mappers only name it as a type.
 */
public interface DataBindingComponent {
}
