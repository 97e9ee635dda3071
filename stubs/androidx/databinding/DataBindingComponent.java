// Stand-in for androidx.databinding.DataBindingComponent (the databinding runtime is not served by
// the registry; normally generated per app). Only used as a constructor parameter type.
package androidx.databinding;

public interface DataBindingComponent {
}
