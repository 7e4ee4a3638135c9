/*
 * Null-tolerant equality, array-based hashing and a small toString builder. equal treats two nulls
 * as equal. hash delegates to Arrays.hashCode over the varargs. toStringHelper collects name=value
 * pairs in call order and renders them as SimpleName{a=1, b=2}.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ObjectHelper {
	
	public static boolean equal(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}
	
	public static int hash(Object ... o) {
		return Arrays.hashCode(o);
	}

	public static ToStringHelper toStringHelper(Object self) {
		return new ToStringHelper(self);
	}

	public static final class ToStringHelper {
		private final Object instance;
		private final List values;

		ToStringHelper(Object instance) {
			this.instance = Preconditions.checkNotNull(instance);
			this.values = new ArrayList();
		}
		
		public ToStringHelper add(String name, Object value) {
			Preconditions.checkNotNull(name);
			values.add(name + "=" + value);

			return this;
		}


		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder(100);

			builder.append(instance.getClass().getSimpleName());
			builder.append('{');

			// A separator goes only between entries, so a helper with no pairs renders as
			// "Name{}".
			int size = values.size();
			for (int i = 0; i < size; i++) {
				builder.append(values.get(i));
				if (i < size - 1) {
					builder.append(", ");
				}
			}
			builder.append('}');
			return builder.toString();
		}
	}
}
