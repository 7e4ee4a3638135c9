package spinner;

/**
 * One spinner entry: a value, shown by its label, or by the value's own text when it has none.
 */
public class SpinnerItem<T> {

    private final T value;
    private final String label;

    public SpinnerItem(T value) {
        this(value, null);
    }

    public SpinnerItem(T value, String label) {
        this.value = value;
        this.label = label;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        // String.valueOf shows a null value as "null" instead of throwing.
        return label != null ? label : String.valueOf(value);
    }
}
