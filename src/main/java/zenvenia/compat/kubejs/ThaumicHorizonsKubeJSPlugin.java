/*
 * Registers the HorizonsEvents group and hands AddonEvents.generate to the Thaumcraft plugin's
 * server data step.
 */
package zenvenia.compat.kubejs;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.script.BindingsEvent;

import tc4revival.compat.kubejs.ThaumcraftKubeJSPlugin;

public class ThaumicHorizonsKubeJSPlugin extends KubeJSPlugin {
    @Override
    public void registerEvents() {
        AddonEvents.register();
    }

    @Override
    public void registerBindings(BindingsEvent event) {
        ThaumcraftKubeJSPlugin.onServerData(event, AddonEvents::generate);
    }
}
