// Stand-in for ButterKnife (6.x inject and 8.x bind APIs in one), not the maker's code.
// Runs the committed <Target>$$ViewInjector / <Target>_ViewBinding classes, found by name.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** 6.x: the generated injector of a target. */
    public interface Injector<T> {
        void inject(Finder finder, T target, Object source);

        void reset(T target);
    }

    /** 6.x: looks views up in an activity or under a view. */
    public enum Finder {
        VIEW {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        };

        abstract View findView(Object source, int id);

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view; // the caller's assignment checks the type
        }
    }

    public static void inject(Activity target) {
        inject(target, target, Finder.ACTIVITY);
    }

    public static void inject(Object target, View source) {
        inject(target, source, Finder.VIEW);
    }

    @SuppressWarnings("unchecked")
    private static void inject(Object target, Object source, Finder finder) {
        // Only the target's own class is searched for $$ViewInjector, whereas ButterKnife 6 also
        // walks up the superclasses before giving up.
        Class<?> cls = target.getClass();
        try {
            Injector<Object> injector = (Injector<Object>) Class.forName(cls.getName() + "$$ViewInjector")
                    .getDeclaredConstructor().newInstance();
            injector.inject(finder, target, source);
            return;
        } catch (ClassNotFoundException e) {
            // no generated injector: bind the @InjectView fields directly
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to inject views for " + cls.getName(), e);
        }
        // Without an injector this stub binds the @InjectView fields itself by reflection, and
        // only the class's own fields; the library does nothing in that case.
        for (Field field : cls.getDeclaredFields()) {
            InjectView a = field.getAnnotation(InjectView.class);
            if (a == null) continue;
            try {
                field.setAccessible(true);
                field.set(target, finder.findRequiredView(source, a.value(), "field '" + field.getName() + "'"));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** 8.x: runs the target's _ViewBinding(target, source). */
    public static Unbinder bind(Object target, View source) {
        Class<?> cls = target.getClass();
        try {
            // Only the class's own _ViewBinding is tried, whereas ButterKnife 8 walks up the
            // superclasses before returning Unbinder.EMPTY.
            for (Constructor<?> c : Class.forName(cls.getName() + "_ViewBinding").getConstructors()) {
                if (c.getParameterTypes().length == 2) {
                    return (Unbinder) c.newInstance(target, source);
                }
            }
        } catch (ClassNotFoundException e) {
            return Unbinder.EMPTY;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            throw new RuntimeException(t);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + cls.getName(), e);
        }
        return Unbinder.EMPTY;
    }
}
