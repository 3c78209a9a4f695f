// Stand-in for Forge's eventbus Cancelable, written from this project's callers.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Inherited
public @interface Cancelable {}
