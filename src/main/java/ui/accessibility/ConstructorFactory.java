/*
 * Gson ObjectConstructor that creates instances of the Class held in target through
 * UnsafeAllocator, which allocates an object without running any of its constructors.
 */
package ui.accessibility;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

public final class ConstructorFactory implements ObjectConstructor {

    public final Object target;

    public ConstructorFactory(Object target) {
        this.target = target;
    }

    // Holds a handler bound to the main looper.
    public ConstructorFactory() {
        Looper mainLooper = Looper.getMainLooper();
        this.target = new Handler(mainLooper);
    }

    @Override
    public Object construct() {
        Class type = (Class)this.target;
        try {
            // Any failure, such as a type the allocator cannot create, is rethrown as a
            // RuntimeException that names the type and suggests an InstanceCreator, a TypeAdapter
            // or a no-args constructor.
            return UnsafeAllocator.INSTANCE.newInstance(type);
        }
        catch(Exception exception) {
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception);
        }
    }
}
