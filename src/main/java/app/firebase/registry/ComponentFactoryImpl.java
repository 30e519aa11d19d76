package app.firebase.registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

/**
 * Shared ComponentFactory: kind 0 creates the transport component,
 * any other kind the installations component.
 */
public final class ComponentFactoryImpl implements ComponentFactory {

    public final int kind;

    public ComponentFactoryImpl(int kind) {
        this.kind = kind;
    }

    /** Creates the component via TransportRegistrar. */
    public static final ComponentFactoryImpl transportFactory = new ComponentFactoryImpl(0);

    /** Creates the component via FirebaseInstallationsRegistrar. */
    public static final ComponentFactoryImpl installationsFactory = new ComponentFactoryImpl(1);

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Any value other than 0 falls through to the installations registrar, so unknown kinds
        // never fail.
        switch (kind) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }
}
