package butterknife;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ButterKnife view-binding runtime. It finds the checked-in
 * {@code <TargetClass>_ViewBinding} class (walking up the target's superclasses), calls its
 * {@code (target, View source)} constructor and returns it as the {@link Unbinder}.
 */
public final class ButterKnife {
    private static final Map<Class<?>, Constructor<?>> BINDINGS = new HashMap<>();

    private ButterKnife() {
    }

    /** Binds the activity's fields against its window's decor view. */
    @NonNull
    @UiThread
    public static Unbinder bind(@NonNull Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Binds the target's fields against the views found under {@code source}. */
    @NonNull
    @UiThread
    public static Unbinder bind(@NonNull Object target, @NonNull View source) {
        Constructor<?> constructor = findBindingConstructor(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return (Unbinder) constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        }
    }

    private static Constructor<?> findBindingConstructor(Class<?> cls) {
        synchronized (BINDINGS) {
            if (BINDINGS.containsKey(cls)) {
                return BINDINGS.get(cls);
            }
        }
        Constructor<?> found = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java.")) {
            try {
                ClassLoader loader = cls.getClassLoader();
                Class<?> binding = Class.forName(name + "_ViewBinding", true, loader);
                // Any two-argument constructor whose first parameter accepts cls is taken, and a
                // binding class without one falls back to the superclass. The library asks for the
                // exact (cls, View) constructor and throws when it is absent.
                for (Constructor<?> c : binding.getConstructors()) {
                    Class<?>[] params = c.getParameterTypes();
                    if (params.length == 2 && params[0].isAssignableFrom(cls) && params[1] == View.class) {
                        found = c;
                        break;
                    }
                }
            } catch (ClassNotFoundException e) {
                found = null;
            }
            if (found == null && cls.getSuperclass() != null) {
                found = findBindingConstructor(cls.getSuperclass());
            }
        }
        synchronized (BINDINGS) {
            BINDINGS.put(cls, found);
        }
        return found;
    }
}
