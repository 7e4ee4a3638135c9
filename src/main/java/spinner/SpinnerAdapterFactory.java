/*
 * Builds a spinner ArrayAdapter from a raw list by passing each element through the converter, so
 * the spinner shows each converted object's toString text, in the input order.
 */
package spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds spinner adapters whose entries are the given items turned into spinner items.
 */
public abstract class SpinnerAdapterFactory {

    public interface ItemConverter<T> {
        Object convert(T item);
    }

    public static ArrayAdapter create(Context context, List items, ItemConverter converter) {
        List converted = new ArrayList(items.size());
        for (Object item : items) {
            converted.add(converter.convert(item));
        }
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, converted);
        // Without this, the opened list would reuse the compact closed-spinner layout for its
        // entries.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
