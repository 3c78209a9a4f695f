// Stand-in for the parent mod's legacy effects, written from this project's callers.
package thaumcraft.api.fx;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.network.*;
import tc4revival.network.*;

// effects are recorded, not drawn; server ones also go to that dimension's clients
public class LegacyEffects {
	public record Emitted(boolean client, String kind, Vec3 pos, double[] args) {}
	public static List<Emitted> EMITTED = new ArrayList<>();
	public static void emit(Level l, String kind, Vec3 pos, Vec3 v, int rgb, float scale, int life, int count, float a, float b) { show(l, kind, pos, v.f_82479_, v.f_82480_, v.f_82481_, rgb, scale, life, count, a, b); }
	public static void sparkle(Level l, Vec3 pos, int rgb, float scale, int count, float a) { show(l, "sparkle", pos, rgb, scale, count, a); }
	public static void wandBeam(Player p, Vec3 end, int type, int rgb, float a, boolean b) { show(p.m_9236_(), "wand_beam", end, p.m_19879_(), type, rgb, a, b ? 1 : 0); }
	public static void show(Level l, String kind, Vec3 pos, double... args) {
		record(l.f_46443_, kind, pos, args);
		if (!l.f_46443_) TCNetwork.CHANNEL.send(PacketDistributor.DIMENSION.with(l::m_46472_), new FocusEffectPacket(kind, pos, args));
	}
	public static void record(boolean client, String kind, Vec3 pos, double... args) { EMITTED.add(new Emitted(client, kind, pos, args)); }
}
