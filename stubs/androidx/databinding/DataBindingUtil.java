// Stand-in for androidx.databinding.DataBindingUtil (the databinding runtime is not served by the
// registry). With no generated DataBinderMapper, a layout is mapped to its binding by name:
// layout "activity_video_bg" → flc.ast.databinding.ActivityVideoBgBindingImpl(DataBindingComponent, View).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {
    /** Package of the app's generated binding classes. */
    private static final String BINDING_PACKAGE = "flc.ast.databinding.";

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, inflater.getContext().getResources().getResourceEntryName(layoutId));
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1),
                activity.getResources().getResourceEntryName(layoutId));
    }

    /**
     * Binds a view inflated from a binding layout: its root carries the tag "layout/NAME_0".
     * Returns the existing binding when the view is bound already, null for another view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = (T) ViewDataBinding.ROOTS.get(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            // A root whose tag is not a layout/ string gives null here, unlike the databinding
            // library's DataBindingUtil.bind, which throws IllegalArgumentException.
            return null;
        }
        String name = ((String) tag).substring("layout/".length());
        return bind(root, name.substring(0, name.lastIndexOf('_')));
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, String layoutName) {
        StringBuilder cls = new StringBuilder(BINDING_PACKAGE);
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        cls.append("BindingImpl");
        try {
            return (T) Class.forName(cls.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no binding for layout " + layoutName, e);
        }
    }
}
