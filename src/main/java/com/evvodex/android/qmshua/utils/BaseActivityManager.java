/*
 * Adapts a single static Stack of activities to the List interface, so every instance reads and
 * writes the same stack. Most methods refuse null input instead of storing or searching for it,
 * and index reads past the end give null instead of throwing.
 */
package com.evvodex.android.qmshua.utils;

import android.app.Activity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

class BaseActivityManager implements List<Activity> {

    /**
     * Static, so the stack outlives any instance and is shared by all subclasses.
     */
    protected final static Stack<Activity> activityStack = new Stack<>();

    @Override
    public int size() {
        return activityStack.size();
    }

    @Override
    public boolean isEmpty() {
        return Collections.isEmpty(activityStack);
    }

    @Override
    public boolean contains(Object o) {
        return Collections.isContains(activityStack, o);
    }

    @Override
    public Iterator<Activity> iterator() {
        return activityStack.iterator();
    }

    @Override
    public Object[] toArray() {
        return activityStack.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return a == null ? a : activityStack.toArray(a);
    }

    @Override
    public boolean add(Activity activity) {
        // A null activity is refused and reported as not added.
        return activity != null && activityStack.add(activity);
    }

    @Override
    public boolean remove(Object o) {
        return o != null && activityStack.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        // The bulk methods return false without touching the stack when Collections.isEmpty
        // reports the argument empty.
        return !Collections.isEmpty(c) && activityStack.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<? extends Activity> c) {
        return !Collections.isEmpty(c) && activityStack.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends Activity> c) {
        return !Collections.isEmpty(c) && activityStack.addAll(index, c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return !Collections.isEmpty(c) && activityStack.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return !Collections.isEmpty(c) && activityStack.retainAll(c);
    }

    @Override
    public void clear() {
        activityStack.clear();
    }

    @Override
    public Activity get(int index) {
        // Only the upper bound is checked: for a stack of 2, get(2) gives null, while get(-1)
        // still throws from the stack.
        return index >= size() ? null : activityStack.get(index);
    }

    @Override
    public Activity set(int index, Activity element) {
        // A null element leaves the slot unchanged and returns null rather than the old value.
        return element == null ? null :activityStack.set(index, element);
    }

    @Override
    public void add(int index, Activity element) {
        if (element == null) {
            return;
        }
        activityStack.add(index, element);
    }

    @Override
    public Activity remove(int index) {
        // Same upper-bound check as get; a negative index still throws.
        return index >= size() ? null : activityStack.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        // null is never stored, so it is reported as absent.
        return o == null ? -1 : activityStack.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return o == null ? -1 : activityStack.lastIndexOf(o);
    }

    @Override
    public ListIterator<Activity> listIterator() {
        return activityStack.listIterator();
    }

    @Override
    public ListIterator<Activity> listIterator(int index) {
        return activityStack.listIterator(index);
    }

    @Override
    public List<Activity> subList(int fromIndex, int toIndex) {
        // Gives null when a range end lies past the stack; toIndex is exclusive, so for a stack of
        // 3, subList(0, 3) is the whole stack.
        return fromIndex >= size() || toIndex > size()
                ? null : activityStack.subList(fromIndex, toIndex);
    }

    /**
     * Exposes the live stack itself, so changes made through it bypass the null checks above.
     */
    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

}
