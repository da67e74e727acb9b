package orders.ui;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A screen stand-in for presenter tests: implements the given view interface and records every
 * call (method name and arguments) in order.
 */
public final class ViewRecorder {

    public static final class Call {
        public final String name;
        public final List<Object> args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args == null ? List.of() : Arrays.asList(args);
        }

        @Override
        public String toString() {
            return name + args;
        }
    }

    public final List<Call> calls = new ArrayList<>();

    public <V> V as(Class<V> view) {
        return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "recorded " + view.getSimpleName();
                default:
                    calls.add(new Call(method.getName(), args));
                    return null;
            }
        }));
    }

    public List<String> names() {
        List<String> names = new ArrayList<>();
        for (Call call : calls) {
            names.add(call.name);
        }
        return names;
    }

    /** The arguments of the last call of that name, or null when there was none. */
    public List<Object> last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).name.equals(name)) {
                return calls.get(i).args;
            }
        }
        return null;
    }
}
