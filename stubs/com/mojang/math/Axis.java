// Stand-in for Mojang's Axis: rotations about the unit axes as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis XN = f -> new Quaternionf().rotationX(-f), XP = f -> new Quaternionf().rotationX(f), YP = f -> new Quaternionf().rotationY(f), ZP = f -> new Quaternionf().rotationZ(f);
    Axis f_252495_ = XN, f_252529_ = XP, f_252436_ = YP, f_252403_ = ZP;
    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float degrees) { return rotation(degrees * ((float) Math.PI / 180F)); }
    default Quaternionf m_252977_(float degrees) { return rotationDegrees(degrees); }
}
