/*
 * Carries a result code and message plus lookup data filled in through setters: lists of names,
 * ids and tags, a TreeMap from integer keys to labels, a count, a priority and a user. Every field
 * starts null or 0 and none is derived from another, so count need not equal the size of any list.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.User;

import java.util.List;
import java.util.TreeMap;

public class UserIndex extends EventPayload {
    private List<String> names;
    private List<Long> ids;
    /**
     * As a TreeMap it keeps entries in ascending key order, so iterating getLabels visits labels
     * sorted by their Integer key.
     */
    private TreeMap<Integer, String> labels;
    private int count;
    private int priority;
    private User user;
    private List<String> tags;

    public UserIndex(int code, String name) {
        super(code, name);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public TreeMap<Integer, String> getLabels() {
        return labels;
    }

    public void setLabels(TreeMap<Integer, String> labels) {
        this.labels = labels;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
