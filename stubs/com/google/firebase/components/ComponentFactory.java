// Stand-in for Firebase components (not served here): makes one component.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
