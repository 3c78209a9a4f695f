// Stand-in for Curios' dynamic stack handler, written from this project's callers.
package top.theillusivec4.curios.api.type.inventory;

import net.minecraftforge.items.*;

public interface IDynamicStackHandler extends IItemHandlerModifiable {}
