package com.belrovio.dialog;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * A wheel's items from a list; a caller shows another text of an item by overriding getItem.
 */
public class abhsArrayWheelAdapter<T> implements WheelAdapter {

    public List<T> items;

    public abhsArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty, but getItem and indexOf need a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(Object o) {
        // Matches with equals and returns -1 when the item is absent.
        return items.indexOf(o);
    }
}
