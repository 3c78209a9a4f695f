/*
 * Boots a StandInHost with the mod and the example datapack, advances it twenty ticks, then prints
 * what the mod put in place. For five built-in registries it prints how many ids are in the
 * thaumichorizons namespace and lists them. It then prints the self and creature infusion ids that
 * resolve to a behaviour in BodyInfusionTypes and the vat recipe ids. Finally it runs one infusion
 * command as the host's player, prints its result and stops the host.
 */
package example;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.StandInHost;

import zenvenia.vat.BodyInfusionTypes;
import zenvenia.vat.CreatureInfusions;
import zenvenia.vat.VatInfusionRecipes;
import zenvenia.vat.VatMenu;

/** Starts the stand-in host with the mod, a server and a client, runs some ticks and prints what loaded. */
public final class StartHorizons {
    public static void main(String[] args) {
        StandInHost host = StandInHost.start(true, Path.of("example/datapack"));
        host.tick(20);
        for (var registry : List.of(BuiltInRegistries.f_256975_, BuiltInRegistries.f_257033_, BuiltInRegistries.f_257049_,
                BuiltInRegistries.f_256780_, BuiltInRegistries.f_256818_)) {
            // Ids from other namespaces are dropped, and sorting gives the printed list a stable
            // order.
            var ids = registry.m_6566_().stream().filter(id -> id.m_135827_().equals("thaumichorizons")).sorted().toList();
            System.out.println(ids.size() + " " + registry.m_123023_().m_135782_().m_135815_() + ": " + ids);
        }
        System.out.println("self infusion types: " + VatMenu.SELF_ICONS.stream().filter(id -> BodyInfusionTypes.SELF.get(id) != null).toList());
        System.out.println("creature augment types: " + CreatureInfusions.TYPES.stream().filter(id -> BodyInfusionTypes.CREATURE.get(id) != null).toList());
        System.out.println("vat recipes: " + VatInfusionRecipes.all().stream().map(r -> r.id).toList());
        int result = host.runCommand(host.player(), "thaumichorizons infusion toggle spider_climb");
        System.out.println("command /thaumichorizons infusion toggle spider_climb ran, result " + result);
        StandInHost.stop();
    }
}
