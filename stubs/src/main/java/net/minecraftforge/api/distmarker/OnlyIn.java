// Stand-in for Forge's OnlyIn, written from this project's callers.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn { Dist value(); }
