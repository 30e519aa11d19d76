// Stand-in for Firebase components (not served here): where a component gets what it depends on.
package com.google.firebase.components;

public interface ComponentContainer {
}
