package me.yokeyword.indexablelistview;

import java.util.List;

/**
 * Stand-in for the indexable list's header group: items shown above the lettered groups, under
 * their own title and index label.
 */
public class IndexHeaderEntity<T extends IndexEntity> {

    String index;
    String headerTitle;
    List<T> headerList;

    public IndexHeaderEntity() {
    }

    public IndexHeaderEntity(String index, String headerTitle, List<T> headerList) {
        this.index = index;
        this.headerTitle = headerTitle;
        this.headerList = headerList;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setHeaderList(List<T> headerList) {
        this.headerList = headerList;
    }
}
