package androidx.databinding;

/** Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served). */
public interface DataBindingComponent {
}
