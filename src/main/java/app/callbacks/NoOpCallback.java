/*
 * A SimpleCallback whose einfachesCallback returns at once without doing anything.
 */
package app.callbacks;

public class NoOpCallback extends SimpleCallback{
    @Override
    public void einfachesCallback() {

    }
}
