// Stand-in for Mojang's math Axis, written from this project's callers.
package com.mojang.math;

import java.lang.Math;
import org.joml.*;

public interface Axis {
	Axis f_252529_ = a -> new Quaternionf().rotationX(a), f_252436_ = a -> new Quaternionf().rotationY(a), f_252403_ = a -> new Quaternionf().rotationZ(a);
	Quaternionf m_252961_(float radians);
	default Quaternionf m_252977_(float degrees) { return m_252961_((float) Math.toRadians(degrees)); }
}
