// Stand-in for Curios' inventory of an entity, written from this project's callers.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import top.theillusivec4.curios.api.type.inventory.*;

public interface ICuriosItemHandler {
	Map<String, ICurioStacksHandler> getCurios();
}
