/*
 * Immutable description of a component: its name, the type keys it is reachable under, its
 * dependencies and exports, a kind byte, an eager flag and the factory that produces it. create
 * builds one around an existing object, while the two static builder methods hand out a
 * ComponentBuilder.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Definition of a component: the interfaces it provides, its dependencies and its factory.
 */
public final class ComponentDefinition2 {
	public final byte kind;

	public final boolean eager;

	public final Set<TypeKey> interfaces;

	public final Set<?> dependencies;

	public final String name;

	public final Set<?> exports;

	public final Encodable factory;

	/**
	 * The sets are exposed through unmodifiable views; eager is true for any non-zero value and
	 * kind keeps only the low 8 bits.
	 */
	public ComponentDefinition2 (String name, Set<TypeKey> interfaces, Set<?> dependencies, int kind, int eager, Encodable factory, Set<?> exports) {
		this.name = name;
		this.interfaces = Collections.unmodifiableSet(interfaces);
		this.dependencies = Collections.unmodifiableSet(dependencies);
		this.kind = (byte) kind;
		this.factory = factory;
		this.eager = eager != 0;
		this.exports = Collections.unmodifiableSet(exports);
	}

	/**
	 * @return a builder for the given key
	 */
	public static ComponentBuilder builderForKey(TypeKey key) {
		return new ComponentBuilder(key);
	}

	/**
	 * @return a builder for the given class
	 */
	public static ComponentBuilder builderForClass(Class<?> in_class) {
		return new ComponentBuilder(in_class);
	}

	public static ComponentDefinition2 create (Object object, Class<?> aClass, Class<?>... interfaces_plus) {
		Set<TypeKey> interfaces = new HashSet<>();
		Set<Object> dependencies = new HashSet<>();
		Set<Object> exports = new HashSet<>();

		TypeKey class_ = TypeKey.of(aClass);
		interfaces.add(class_);
		// Each extra interface is checked for null before its key is added; repeated classes
		// collapse into one set entry.
		for (Class<?> aClass1 : interfaces_plus) {
			LifecycleScopes.checkNotNull(aClass1, "Null interface");
			interfaces.add(TypeKey.of(aClass1));
		}

		ObjectHolder factory = new ObjectHolder((byte) 1, object);
		// The result has no name, empty dependencies and exports, kind 0 and eager false.
		return new ComponentDefinition2(null, new HashSet<>(interfaces), new HashSet<>(dependencies), 0, 0, factory, exports);
	}

	@Override
	public final String toString () {
		return "Component<" + Arrays.toString(interfaces.toArray()) + ">{" + kind + ", type=" + (eager? 1 : 0) + ", deps=" + Arrays.toString(dependencies.toArray()) + "}";
	}
}
