/*
 * Generic single-argument callback: implementers receive one value of type Rueckgabe in
 * einfachesCallback.
 */
package app.callbacks;

public abstract class SimpleCallback2<Rueckgabe> {
    public abstract void einfachesCallback(Rueckgabe rueckgabe);
}
