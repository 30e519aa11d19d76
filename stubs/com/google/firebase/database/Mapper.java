// Stand-in for Firebase Realtime Database (not served here): maps model objects to the tree form and back (Firestore uses it too).
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Mapper {
    private Mapper() {
    }

    // Whole numbers are kept as Long, the rest as Double, as the database reads them back.
    static Object normalizeNumber(Number n) {
        if (n instanceof Double || n instanceof Float) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) {
                return (long) d;
            }
            return d;
        }
        return n.longValue();
    }

    // Java value -> tree: maps of String keys, leaves String/Boolean/Long/Double; null and empty maps mean nothing.
    public static Object toTree(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Number) {
            return normalizeNumber((Number) o);
        }
        if (o instanceof Character) {
            // A Character is stored as a one-letter String here, while Firebase rejects Characters
            // and asks for Strings.
            return o.toString();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        Map<String, Object> out = new HashMap<>();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                // Any key is turned into a String here (key 5 becomes "5"), while Firebase rejects
                // maps with keys that are not Strings.
                String key = String.valueOf(e.getKey());
                if (key.contains("/") && !key.startsWith(".")) {
                    // A multi-segment key writes deeper, as the database treats slash paths.
                    putPath(out, key, toTree(e.getValue()));
                } else {
                    putIfPresent(out, key, toTree(e.getValue()));
                }
            }
        } else if (o instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) o) {
                putIfPresent(out, String.valueOf(i++), toTree(item));
            }
        } else if (o.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(o); i++) {
                // Arrays are stored here as index-keyed children like Lists, while Firebase
                // refuses to serialize arrays.
                putIfPresent(out, String.valueOf(i), toTree(Array.get(o, i)));
            }
        } else {
            beanToTree(o, out);
        }
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings("unchecked")
    private static void putPath(Map<String, Object> out, String key, Object value) {
        String[] parts = key.split("/");
        Map<String, Object> node = out;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        putIfPresent(node, parts[parts.length - 1], value);
    }

    private static void putIfPresent(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static void beanToTree(Object o, Map<String, Object> out) {
        for (Method m : o.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                    || m.getDeclaringClass() == Object.class || m.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String name = propertyName(m.getName(), m.getReturnType());
            if (name == null || excludedField(o.getClass(), name)) {
                continue;
            }
            try {
                putIfPresent(out, name, toTree(m.invoke(o)));
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not read property " + name, e);
            }
        }
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                    || f.isAnnotationPresent(Exclude.class) || out.containsKey(f.getName())) {
                continue;
            }
            try {
                putIfPresent(out, f.getName(), toTree(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Could not read field " + f.getName(), e);
            }
        }
    }

    // An @Exclude on the (private) field that backs a property leaves the property out too.
    private static boolean excludedField(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals(name) && f.isAnnotationPresent(Exclude.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    // getFooBar / isFooBar -> fooBar (a leading run of capitals is lower-cased: getURL -> url).
    private static String propertyName(String method, Class<?> returnType) {
        String rest;
        if (method.startsWith("get") && method.length() > 3 && returnType != void.class) {
            rest = method.substring(3);
        } else if (method.startsWith("is") && method.length() > 2
                && (returnType == boolean.class || returnType == Boolean.class)) {
            rest = method.substring(2);
        } else if (method.startsWith("set") && method.length() > 3) {
            rest = method.substring(3);
        } else {
            return null;
        }
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    // Tree -> plain Java: HashMaps, Lists for array-like children (integer keys filling more than half).
    public static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean array = true;
        for (Object k : map.keySet()) {
            Integer i = Query.intKey((String) k);
            if (i == null || i < 0) {
                array = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (array && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            out.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromTree(Object node, Class<T> type) {
        return (T) convert(node, type);
    }

    private static Object convert(Object node, Type type) {
        Class<?> raw = rawClass(type);
        if (node == null) {
            return raw.isPrimitive() ? convert(raw == boolean.class ? Boolean.FALSE : 0L, raw) : null;
        }
        if (raw == Object.class) {
            return toPlain(node);
        }
        if (raw == String.class) {
            if (!(node instanceof String)) {
                throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to String");
            }
            return node;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (node instanceof Boolean) {
                return node;
            }
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to boolean");
        }
        if (Number.class.isAssignableFrom(raw) || raw.isPrimitive()) {
            if (!(node instanceof Number)) {
                throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + raw.getSimpleName());
            }
            Number n = (Number) node;
            if (raw == Long.class || raw == long.class) {
                return n.longValue();
            }
            if (raw == Integer.class || raw == int.class) {
                // An out-of-range number wraps here (4294967297 gives 1), while Firebase throws
                // for values beyond the 32-bit integer range.
                return n.intValue();
            }
            if (raw == Double.class || raw == double.class || raw == Number.class) {
                return raw == Number.class ? n : n.doubleValue();
            }
            if (raw == Float.class || raw == float.class) {
                return n.floatValue();
            }
            // Short and byte targets are narrowed here, while Firebase does not deserialize to
            // short or byte at all.
            if (raw == Short.class || raw == short.class) {
                return n.shortValue();
            }
            if (raw == Byte.class || raw == byte.class) {
                return n.byteValue();
            }
        }
        if (raw.isEnum()) {
            for (Object c : raw.getEnumConstants()) {
                if (((Enum<?>) c).name().equals(node)) {
                    return c;
                }
            }
            throw new DatabaseException("Could not find enum value of " + raw.getName() + " for value " + node);
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map<String, Object> out = new HashMap<>();
            // A value that is not a map yields an empty map here, while Firebase throws because it
            // expected a Map.
            if (node instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                    out.put((String) e.getKey(), convert(e.getValue(), valueType));
                }
            }
            return out;
        }
        // Any Collection target gets an ArrayList here, while Firebase accepts only List.
        if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
            Type itemType = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            Object plain = toPlain(node);
            if (plain instanceof List) {
                for (Object item : (List<?>) plain) {
                    out.add(convert(Mapper.toTree(item), itemType));
                }
            } else if (node instanceof Map) {
                // A map whose keys are not array-like becomes a list of its values here, in that
                // map's order; Firebase throws because it expected a List.
                for (Object item : ((Map<?, ?>) node).values()) {
                    out.add(convert(item, itemType));
                }
            }
            return out;
        }
        if (!(node instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + node.getClass().getName() + " to type " + raw.getName());
        }
        return treeToBean((Map<?, ?>) node, raw);
    }

    private static Object treeToBean(Map<?, ?> node, Class<?> raw) {
        Object bean;
        try {
            Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.", e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method m : raw.getMethods()) {
            if (m.getName().startsWith("set") && m.getParameterTypes().length == 1
                    && !Modifier.isStatic(m.getModifiers()) && !m.isAnnotationPresent(Exclude.class)) {
                setters.put(propertyName(m.getName(), void.class), m);
            }
        }
        java.util.Set<String> getters = new java.util.HashSet<>();
        for (Method m : raw.getMethods()) {
            if (m.getParameterTypes().length == 0 && !Modifier.isStatic(m.getModifiers())
                    && m.getDeclaringClass() != Object.class && !m.isAnnotationPresent(Exclude.class)) {
                String name = propertyName(m.getName(), m.getReturnType());
                if (name != null && !m.getName().startsWith("set")) {
                    getters.add(name);
                }
            }
        }
        for (Map.Entry<?, ?> e : node.entrySet()) {
            String name = (String) e.getKey();
            try {
                Method setter = setters.get(name);
                if (setter != null && !excludedField(raw, name)) {
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field f = publicField(raw, name);
                if (f == null && getters.contains(name)) {
                    // A property read through a public getter without a setter is written to its field.
                    f = declaredField(raw, name);
                }
                // A key with no setter or field is skipped silently here, while Firebase logs a
                // warning for it.
                if (f != null) {
                    f.set(bean, convert(e.getValue(), f.getGenericType()));
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set property " + name + " of " + raw.getName(), ex);
            }
        }
        return bean;
    }

    private static Field publicField(Class<?> raw, String name) {
        try {
            Field f = raw.getField(name);
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod)
                    || f.isAnnotationPresent(Exclude.class)) {
                return null;
            }
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Field declaredField(Class<?> raw, String name) {
        for (Class<?> k = raw; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) {
                    return null;
                }
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }
}
