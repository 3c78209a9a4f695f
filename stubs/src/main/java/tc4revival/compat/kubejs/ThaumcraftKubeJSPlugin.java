// Stand-in for the parent mod's KubeJS plugin, written from this project's callers.
package tc4revival.compat.kubejs;

import dev.latvian.mods.kubejs.*;
import dev.latvian.mods.kubejs.script.*;
import dev.latvian.mods.kubejs.script.data.*;
import java.util.function.*;

public class ThaumcraftKubeJSPlugin {
	public static void onServerData(BindingsEvent event, Consumer<DataPackEventJS> listener) {
		StandInKubeJS.SERVER_DATA.put(listener.getClass(), listener);
	}
}
