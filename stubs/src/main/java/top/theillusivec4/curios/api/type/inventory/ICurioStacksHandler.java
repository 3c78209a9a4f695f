// Stand-in for Curios' slot-type stacks, written from this project's callers.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
	IDynamicStackHandler getStacks();
	IDynamicStackHandler getCosmeticStacks();
}
