// Stand-in for Minecraft 1.20.1 BlockPlaceContext, written from this project's callers.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
	boolean replaceClicked;
	public BlockPlaceContext(UseOnContext c) { super(c.m_43725_(), c.m_43723_(), c.m_43722_(), c.m_43718_()); replaceClicked = c.m_43725_().m_8055_(c.m_8083_()).standInReplaceable(); }
	public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_()); }
	/**
	 * Also fails outside the build height, which Minecraft does not check here.
	 */
	public boolean m_7059_() { return m_43725_().m_8055_(m_8083_()).standInReplaceable() && !m_43725_().m_151570_(m_8083_()); }
	public Direction m_7820_() { if (m_43723_() == null) return Direction.DOWN; var v = m_43723_().m_20154_(); return Direction.m_122372_(v.f_82479_, v.f_82480_, v.f_82481_); }
}
