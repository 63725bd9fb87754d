/*
 * Adapts an Android Cursor to a list of row views and drop-down rows. changeCursor calls
 * swapCursor, which moves the content and data-set observers from the old cursor to the new one,
 * records where the "_id" column is, sets dataValid and notifies listeners. getCount, getItem and
 * getItemId read through the current cursor only while dataValid is set, and otherwise give 0,
 * null or 0L. getView and getDropDownView move the shared cursor to the row and inflate a view
 * from QueryCursorAdapter's layouts when none is recycled. They then hand the view to the
 * subclass's bindView, so any subclass that reaches them must be a QueryCursorAdapter or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.milenex.android2.R;

public abstract class CursorBaseAdapter extends BaseAdapter implements Filterable {
    public ContentChangeObserver changeObserver;
    public Cursor cursor;
    public DataSetChangeObserver dataSetObserver;
    /**
     * swapCursor sets this to true when it installs a non-null cursor and to false when it
     * installs null; every read path checks it before touching the cursor.
     */
    public boolean dataValid;
    public OptionFilter filter;
    /**
     * Index of the "_id" column in the current cursor, or -1 after a null cursor is installed;
     * getItemId reads row ids from this column.
     */
    public int rowIdColumn;
    public boolean autoRequery;

    /**
     * Unlike swapCursor, this closes the cursor it replaces. Passing the cursor that is already
     * installed closes nothing, because swapCursor then returns null.
     */
    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = this.swapCursor(newCursor);
        if (oldCursor != null) {
            oldCursor.close();
        }

    }

    public abstract void bindView(View view, Cursor cursor);

    public abstract String convertToString(Cursor cursor);

    @Override
    public final int getCount() {
        return this.dataValid && this.cursor != null ? this.cursor.getCount() : 0;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        if (this.dataValid) {
            this.cursor.moveToPosition(position);
            if (convertView == null) {
                // Layouts and inflater are held by the query adapter subclass.
                QueryCursorAdapter queryAdapter = (QueryCursorAdapter) this;
                convertView = queryAdapter.inflater.inflate(queryAdapter.dropDownLayout, parent, false);
            }

            this.bindView(convertView, this.cursor);
            view = convertView;
        } else {
            view = null;
        }

        return view;
    }

    @Override
    public final Filter getFilter() {
        OptionFilter newFilter;
        // Creates one OptionFilter bound to this adapter on first use and returns that same
        // instance on later calls.
        if (this.filter == null) {
            newFilter = new OptionFilter();
            newFilter.adapter = this;
            this.filter = newFilter;
        }

        return (Filter)this.filter;
    }

    @Override
    public final Object getItem(int position) {
        Object item;
        if (this.dataValid && this.cursor != null) {
            // Every position returns the same Cursor object, so a caller sees whichever row was
            // moved to last and should read it before asking for another position.
            this.cursor.moveToPosition(position);
            item = this.cursor;
        } else {
            item = null;
        }

        return item;
    }

    @Override
    public final long getItemId(int position) {
        long itemId;
        // A position outside the cursor makes moveToPosition return false, so the id falls back to
        // 0.
        if (this.dataValid && this.cursor != null && this.cursor.moveToPosition(position)) {
            itemId = this.cursor.getLong(this.rowIdColumn);
        } else {
            itemId = 0L;
        }

        return itemId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (!this.dataValid) {
            // A request made while no valid cursor is installed is reported as an illegal state
            // through StateChecks.
            StateChecks.illegalState("this should only be called when the cursor is valid");
            return null;
        } else if (!this.cursor.moveToPosition(position)) {
            StateChecks.illegalState(HashCombiner.concatNumber(position, "couldn't move cursor to position "));
            return null;
        } else {
            View view;
            if (convertView == null) {
                QueryCursorAdapter queryAdapter = (QueryCursorAdapter) this;
                view = queryAdapter.inflater.inflate(queryAdapter.itemLayout, parent, false);
                // The holder goes in the view's tag so recycled views keep it; only freshly
                // inflated rows get the edit-query icon.
                view.setTag(new QueryItemViewHolder(view));
                ((ImageView) view.findViewById(R.id.edit_query)).setImageResource(queryAdapter.editQueryIcon);
            } else {
                view = convertView;
            }

            this.bindView(view, this.cursor);
            return view;
        }
    }

    // Installs the new cursor and returns the previous one, or null when unchanged.
    private Cursor swapCursor(Cursor newCursor) {
        Cursor oldCursor = this.cursor;

        // Re-installing the current cursor changes nothing and returns null, so changeCursor never
        // closes a cursor that is still in use.
        if (newCursor == oldCursor) {
            oldCursor = null;
        } else {
            // Observers are detached from the old cursor first, so it stops reporting changes to
            // this adapter once it is replaced.
            if (oldCursor != null) {
                ContentChangeObserver oldChangeObserver = this.changeObserver;
                if (oldChangeObserver != null) {
                    oldCursor.unregisterContentObserver(oldChangeObserver);
                }

                DataSetChangeObserver oldDataSetObserver = this.dataSetObserver;
                if (oldDataSetObserver != null) {
                    oldCursor.unregisterDataSetObserver(oldDataSetObserver);
                }
            }

            this.cursor = newCursor;
            if (newCursor != null) {
                ContentChangeObserver newChangeObserver = this.changeObserver;
                if (newChangeObserver != null) {
                    newCursor.registerContentObserver(newChangeObserver);
                }

                DataSetChangeObserver newDataSetObserver = this.dataSetObserver;
                if (newDataSetObserver != null) {
                    newCursor.registerDataSetObserver(newDataSetObserver);
                }

                // getColumnIndexOrThrow throws IllegalArgumentException when there is no "_id"
                // column; by that point the cursor field and the observers have already been
                // switched.
                this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                this.notifyDataSetChanged();
            } else {
                this.rowIdColumn = -1;
                this.dataValid = false;
                this.notifyDataSetInvalidated();
            }
        }

        return oldCursor;
    }
}
