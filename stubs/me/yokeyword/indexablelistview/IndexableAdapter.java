package me.yokeyword.indexablelistview;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the indexable list's adapter: rows are the header groups, then the items sorted
 * and grouped by the first letter of their name (A-Z, then #), each group under a title row.
 */
public abstract class IndexableAdapter<T extends IndexEntity> extends BaseAdapter {

    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    // The first character (in pinyin order) of each letter above
    private static final String BOUNDS = "阿八嚓哒妸发旮哈讥咔垃妈拏噢妑七呥仨他穵夕丫帀";
    private static final Pattern SPELL = Pattern.compile("^#([a-zA-Z]+)#(.*)$");
    private static Comparator<Object> sCollator;

    private final List<T> mSourceItems = new ArrayList<>();
    // A String is a title row, anything else an item row
    final List<Object> mRows = new ArrayList<>();
    final List<String> mIndexes = new ArrayList<>();
    final List<Integer> mIndexPositions = new ArrayList<>();

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    protected abstract TextView onCreateTitleViewHolder(ViewGroup parent);

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(ViewHolder holder, T entity);

    public List<T> getSourceItems() {
        return mSourceItems;
    }

    void setDatas(List<T> items, List<IndexHeaderEntity<T>> headers) {
        mSourceItems.clear();
        mRows.clear();
        mIndexes.clear();
        mIndexPositions.clear();
        for (IndexHeaderEntity<T> header : headers) {
            if (header != null && header.headerList != null) {
                addTitle(header.index, header.headerTitle);
                mRows.addAll(header.headerList);
            }
        }
        if (items == null) {
            return;
        }
        final Map<T, String> letters = new IdentityHashMap<>();
        for (T item : items) {
            String name = item.getName();
            Matcher m = SPELL.matcher(name == null ? "" : name);
            if (m.matches()) {
                letters.put(item, m.group(1).substring(0, 1).toUpperCase(Locale.US));
            } else {
                letters.put(item, letterOf(name));
            }
            mSourceItems.add(item);
        }
        List<T> sorted = new ArrayList<>(mSourceItems);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                int c = sortKey(letters.get(a)).compareTo(sortKey(letters.get(b)));
                return c != 0 ? c : collator().compare(String.valueOf(a.getName()), String.valueOf(b.getName()));
            }
        });
        String last = null;
        for (T item : sorted) {
            String letter = letters.get(item);
            if (!letter.equals(last)) {
                addTitle(letter, letter);
                last = letter;
            }
            mRows.add(item);
        }
    }

    private void addTitle(String index, String title) {
        mIndexes.add(index == null ? "" : index);
        mIndexPositions.add(mRows.size());
        mRows.add(title == null ? "" : title);
    }

    private static String sortKey(String letter) {
        return "#".equals(letter) ? "[" : letter;
    }

    private static Comparator<Object> collator() {
        if (sCollator == null) {
            sCollator = Build.VERSION.SDK_INT >= 24 ? android.icu.text.Collator.getInstance(Locale.CHINA)
                    : java.text.Collator.getInstance(Locale.CHINA);
        }
        return sCollator;
    }

    private static String letterOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        if (c >= 0x4E00 && c <= 0x9FFF) {
            for (int i = LETTERS.length() - 1; i >= 0; i--) {
                if (collator().compare(String.valueOf(c), BOUNDS.substring(i, i + 1)) >= 0) {
                    return LETTERS.substring(i, i + 1);
                }
            }
        }
        return "#";
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public Object getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return !(mRows.get(position) instanceof String);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = mRows.get(position);
        if (row instanceof String) {
            TextView title;
            if (convertView == null) {
                title = onCreateTitleViewHolder(parent);
                convertView = rootOf(title);
                convertView.setTag(title);
            } else {
                title = (TextView) convertView.getTag();
            }
            title.setText((String) row);
            return convertView;
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, (T) row);
        return convertView;
    }

    static View rootOf(View view) {
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
