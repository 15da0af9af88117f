package me.yokeyword.indexablelistview;

/**
 * Stand-in for the indexable list's entry: an item filed by the first letter of its name. A name
 * written "#pinyin#name" is filed under the given pinyin (for characters with two readings).
 * Each entry keeps its name itself.
 */
public abstract class IndexEntity {

    public abstract String getName();

    public abstract void setName(String name);
}
