/*
 * A server-side state machine for the vat. It holds one body, either a saved creature tag or an
 * effigy, together with two item slots, a store of drawn essentia and the last user. Every 20
 * ticks, tick calls grow, which spends samples and nutrients to advance a clone or an effigy.
 * Every 5 ticks it calls infuse, which either finishes a clone or fits the first matching recipe
 * to items lying on top, drawing essentia one unit at a time before paying. Every change goes
 * through changed, which marks the entity dirty and sends a block update so clients get the new
 * tag.
 */
package zenvenia.vat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.TCAspects;
import tc4revival.content.EssentiaTransport;

import thaumcraft.api.ThaumcraftApiHelper;

import zenvenia.Horizons;
import zenvenia.containment.CreatureJar;
import zenvenia.containment.SoulJar;

/**
 * The vat holds one body: a creature (the subject) or an effigy grown from a blood sample. Slot 0
 * takes samples and slot 1 nutrients. The last player to open the vat is its user: recipes check the
 * user's research, and creatures the vat makes belong to the user.
 * The stacks of the item entities lying on top of the vat are
 * the ingredients, and essentia is pulled from neighbouring transports, one unit per 5 ticks.
 */
public final class VatEntity extends BlockEntity implements Container, MenuProvider {
    /** The research key that unlocks the sample and nutrient slots. */
    public static final String SAMPLE_RESEARCH = "thaumichorizons:vat_samples";
    /**
     * IDLE waits for a sample, CLONING and GROWING move progress from 0 to 100, and READY means an
     * effigy is waiting to be entered. Loading maps any other stored number to IDLE.
     */
    private static final int IDLE = 0, CLONING = 1, GROWING = 3, READY = 4;
    /**
     * Slot 0 holds the sample and slot 1 the nutrients; both start as the empty stack.
     */
    private final ItemStack[] items = { ItemStack.f_41583_, ItemStack.f_41583_ };
    /** The subject's entity save; empty when the vat holds no creature. */
    private CompoundTag subjectData = new CompoundTag();
    /**
     * A cache of the entity built from subjectData; null when there is no subject or the save
     * could not be built.
     */
    private LivingEntity subject;
    /**
     * Marks the cache as current even when the build gave null, so a bad save is not rebuilt on
     * every call.
     */
    private boolean subjectResolved;
    /**
     * Set for a grown body that has no creature save; tick keeps the mode in step with it.
     */
    private boolean effigy;
    /**
     * Starts at 20 when an effigy finishes growing and drops by each infusion's instability.
     */
    private float effigyHealth;
    /**
     * The self infusion ids gathered in the vat, in insertion order; enterEffigy hands them to the
     * player.
     */
    private final Set<String> selfInfusions = new LinkedHashSet<>();
    /**
     * progress runs from 0 to 100 in steps of 5.
     */
    private int mode, progress;
    /**
     * Essentia drawn from neighbours and not yet paid, keyed by aspect tag; pay removes entries
     * that reach 0.
     */
    private final Map<String, Integer> essentia = new LinkedHashMap<>();
    /**
     * The last player to open the vat; null until someone does, and infusion waits whenever this
     * player cannot be found on the server.
     */
    private UUID user;

    public VatEntity(BlockPos pos, BlockState state) {
        super(Horizons.VAT_ENTITY.get(), pos, state);
    }

    public int mode() { return mode; }
    public int progress() { return progress; }
    /**
     * Reports 0 when there is no effigy, whatever value the field holds.
     */
    public float effigyHealth() { return effigy ? effigyHealth : 0F; }
    public boolean hasEffigy() { return effigy; }
    public Set<String> selfInfusions() { return Collections.unmodifiableSet(selfInfusions); }

    /** The subject, built once per change from its save, on either side. */
    public LivingEntity subject() {
        // Without a level nothing is built and the flag stays false, so a later call tries again.
        if (!subjectResolved && f_58857_ != null) {
            subjectResolved = true;
            subject = CreatureJar.readContents(subjectData, f_58857_);
        }
        return subject;
    }

    public static boolean canUseSamples(ServerPlayer player) {
        return ThaumcraftApiHelper.isResearchComplete(player, SAMPLE_RESEARCH);
    }

    public void open(ServerPlayer player) {
        // The opener becomes the user whose research and ownership later infusions use, and
        // marking the entity dirty keeps that across saves.
        user = player.m_20148_();
        m_6596_();
        NetworkHooks.openScreen(player, this, f_58858_);
    }

    /**
     * A filled creature jar puts its creature, or a body kept
     * under VatRecovery, into an empty vat; an empty jar takes the subject out.
     */
    public boolean useJar(ServerPlayer player, ItemStack held) {
        // A jar cannot be used while a clone or effigy is growing, so the body that the growth
        // depends on stays in place.
        if (mode == CLONING || mode == GROWING) return false;
        var jar = new ItemStack(Horizons.CREATURE_JAR_ITEM.get());
        if (CreatureJar.empty(held)) {
            if (subject() == null) return false;
            // The jar gets a copy of the subject save, and the vat is cleared only after the
            // exchange succeeds, so a failed exchange loses nothing.
            jar.m_41751_(subjectData.m_6426_());
            if (!CreatureJar.exchange(player, held, jar)) return false;
            subject(new CompoundTag());
            return true;
        }
        // Filling needs a vat with no creature and no effigy, and a jar that carries a tag.
        if (subject() != null || effigy || !held.m_41782_()) return false;
        CompoundTag contents = held.m_41783_().m_6426_();
        boolean recovery = contents.m_128441_("VatRecovery");
        // A recovery jar skips these checks because it may hold an effigy with no creature. Any
        // other jar's contents must not be a soul jar and must rebuild into a creature.
        if (!recovery && (SoulJar.contains(contents) || CreatureJar.readContents(contents, f_58857_) == null)
                || !CreatureJar.exchange(player, held, jar)) return false;
        // Recovery restores the whole body tag written by broken, effigy state included, while a
        // plain jar's tag becomes the subject save as it is.
        if (recovery) loadBody(contents.m_128469_("VatRecovery")); else subject(contents);
        // loadBody does not call changed itself, so this call is what saves and syncs a recovered
        // body.
        changed();
        return true;
    }

    /** The player enters a ready effigy by sneak-use; its self infusions replace the player's. */
    public boolean enterEffigy(ServerPlayer player) {
        // READY is set by grow or by tick's settling step, so a recovered effigy can be entered
        // once a tick has passed.
        if (mode != READY) return false;
        // The effigy's self infusions replace the player's, and then the effigy is used up and the
        // vat returns to IDLE.
        SelfInfusions.replace(player, selfInfusions);
        effigy = false;
        effigyHealth = 0F;
        selfInfusions.clear();
        mode = IDLE;
        changed();
        return true;
    }

    /** Server ticker: growth every 20 ticks, essentia intake and infusion every 5. */
    public void tick() {
        // Does nothing outside a server level.
        if (!(f_58857_ instanceof ServerLevel level)) return;
        // Because 20 is a multiple of 5, grow runs before infuse on the same tick, so a clone that
        // reaches 100 can be finished in that tick.
        if (level.m_46467_() % 20 == 0) grow();
        if (level.m_46467_() % 5 == 0) infuse(level);
        // An IDLE vat holding an effigy becomes READY, for example after recovery. A READY vat
        // whose effigy was lost to instability returns to IDLE.
        int settled = mode == IDLE && effigy ? READY : mode == READY && !effigy ? IDLE : mode;
        if (settled != mode) { mode = settled; changed(); }
    }

    private void grow() {
        Item nutrients = Horizons.NUTRIENTS.get();
        // Starting needs an idle vat with no effigy, a sample and at least one nutrient. The
        // sample is spent at the start and the nutrients one per step.
        if (mode == IDLE && !effigy && VatClone.input(items[0]) && items[1].m_150930_(nutrients)) {
            // A sample clones the creature in the vat, or grows an effigy in an empty vat.
            mode = subject() != null ? CLONING : GROWING;
            progress = 0;
            items[0].m_41774_(1);
            changed();
        }
        // A clone whose subject can no longer be built is dropped at whatever progress it had, and
        // the spent sample is not returned.
        if (mode == CLONING && subject() == null) { mode = IDLE; progress = 0; changed(); return; }
        if ((mode == CLONING || mode == GROWING) && progress < 100 && items[1].m_150930_(nutrients)) {
            // Each nutrient adds 5% growth, one nutrient per 20 ticks.
            items[1].m_41774_(1);
            // Twenty steps reach 100, which takes 20 nutrients and 400 ticks with a steady supply;
            // with no nutrient, progress waits.
            progress = Math.min(100, progress + 5);
            changed();
        }
        // Only effigy growth completes here; a clone at 100 is finished in infuse once its
        // essentia is drawn.
        if (mode == GROWING && progress >= 100) {
            effigy = true;
            effigyHealth = 20F;
            selfInfusions.clear();
            mode = READY;
            progress = 0;
            changed();
        }
    }

    private void infuse(ServerLevel level) {
        LivingEntity body = subject();
        // While cloning, recipes are not tried; at 100 each call draws towards the clone cost.
        if (mode == CLONING) {
            if (progress >= 100 && body != null) finishClone(level, body);
            return;
        }
        ServerPlayer player = user == null ? null : level.m_7654_().m_6846_().m_11259_(user);
        // Recipes need a creature or an effigy and an online user, and they wait while an effigy
        // is growing.
        if (mode == GROWING || body == null && !effigy || player == null) return;
        // Each item lying on the vat counts as a stack of one, so merged item entities still serve
        // repeated ingredients; sources holds the stack each one is taken from.
        var stacks = new ArrayList<ItemStack>();
        var sources = new ArrayList<ItemStack>();
        // The search box is the single block space above the vat.
        for (var drop : level.m_45976_(ItemEntity.class, new AABB(f_58858_.m_7494_()))) {
            ItemStack lying = drop.m_32055_();
            // For example, one item entity holding 3 of an item gives three one-item copies with
            // the same source, so a recipe that asks for that ingredient twice can still match.
            for (int i = 0; i < lying.m_41613_(); i++) { stacks.add(lying.m_255036_(1)); sources.add(lying); }
        }
        for (var recipe : VatInfusionRecipes.all()) {
            var picked = recipe.match(player, effigy ? null : body, effigy, stacks);
            // Recipes are tried in the order VatInfusionRecipes.all returns them, and one whose
            // items match but whose output cannot apply to this body is skipped.
            if (picked.isEmpty() || !applicable(recipe, body)) continue;
            var cost = new VatEssentia();
            cost.demand(recipe.aspects);
            // The first recipe that fits waits here until its essentia is in.
            if (!draw(level, cost)) return;
            // Each picked index stands for one unit, so shrinking its source by 1 removes exactly
            // the matched items, even several from one entity.
            for (int index : picked.get()) sources.get(index).m_41774_(1);
            // Paying comes after draw has confirmed the store covers the cost, so it never takes
            // more than is held.
            cost.pay(essentia);
            apply(level, recipe, body, player);
            changed();
            return;
        }
    }

    /**
     * Reads the output's kind. An augmentation asks CreatureInfusions, an entity needs its id in
     * the registry, and any other kind is a self infusion that SELF must allow alongside those
     * already held.
     */
    private boolean applicable(VatInfusionRecipe recipe, LivingEntity body) {
        var output = recipe.output();
        String id = output.get("id").getAsString();
        return switch (output.get("kind").getAsString()) {
            case "augmentation" -> CreatureInfusions.canApply(body, output);
            case "entity" -> ForgeRegistries.ENTITY_TYPES.containsKey(ResourceLocation.parse(id));
            default -> BodyInfusionTypes.SELF.allows(id, selfInfusions);
        };
    }

    private void apply(ServerLevel level, VatInfusionRecipe recipe, LivingEntity body, ServerPlayer player) {
        var output = recipe.output();
        String id = output.get("id").getAsString();
        switch (output.get("kind").getAsString()) {
            case "augmentation" -> CreatureInfusions.apply(body, recipe, player.m_20148_());
            case "entity" -> {
                // The body becomes a new creature of the output type; if that type does not create
                // a living entity, the old body stays.
                if (ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse(id)).m_20615_(level) instanceof LivingEntity next) {
                    // Infused creatures made here belong to the vat's user, tame horses included.
                    if (next instanceof TamableAnimal tame) { tame.m_7105_(true); tame.m_21816_(player.m_20148_()); }
                    if (next instanceof AbstractHorse horse) { horse.m_30651_(true); horse.m_30586_(player.m_20148_()); }
                    body = next;
                }
            }
            // Any other kind adds its id to the vat's self infusions.
            default -> selfInfusions.add(id);
        }
        // Instability is damage the body takes from each infusion; a body at 0 health is lost.
        if (effigy) {
            effigyHealth -= recipe.instability;
            if (effigyHealth <= 0F) { effigy = false; effigyHealth = 0F; selfInfusions.clear(); }
        } else {
            // The creature is re-saved only while it is still above 0 health and its save reports
            // success; otherwise the subject is cleared.
            body.m_21153_(body.m_21223_() - recipe.instability);
            var save = new CompoundTag();
            subject(body.m_21223_() > 0F && body.m_20223_(save) ? save : new CompoundTag());
        }
    }

    /** A copy of the subject, with a new UUID, appears on top of the vat once the clone costs are drawn. */
    private void finishClone(ServerLevel level, LivingEntity body) {
        // Clone costs come from the subject's CloneCosts data and only positive amounts count.
        // With none, the cost is empty and draw succeeds at once.
        var data = CreatureInfusions.peekData(body);
        var costs = data == null ? new CompoundTag() : data.m_128469_("CloneCosts");
        var amounts = new LinkedHashMap<String, Integer>();
        for (String tag : costs.m_128431_()) if (costs.m_128451_(tag) > 0) amounts.put(tag, costs.m_128451_(tag));
        var cost = new VatEssentia();
        cost.demand(amounts);
        if (!draw(level, cost)) return;
        var copy = subjectData.m_6426_();
        // Removing UUID keeps the subject's id off the copy.
        copy.m_128473_("UUID");
        LivingEntity clone = CreatureJar.readContents(copy, level);
        // If building or adding the clone fails, the method returns before paying, so the drawn
        // essentia stays and the next call tries again.
        if (clone == null) return;
        // The clone appears at the centre of the block above the vat.
        clone.m_7678_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1, f_58858_.m_123343_() + 0.5, body.m_146908_(), 0F);
        if (!level.m_7967_(clone)) return;
        cost.pay(essentia);
        mode = IDLE;
        progress = 0;
        changed();
    }

    /** True once the held essentia covers the cost; until then pulls one unit of the first missing aspect from a neighbour. */
    private boolean draw(ServerLevel level, VatEssentia cost) {
        // Only the first missing aspect is drawn, one unit per call. A cost of 3 of one aspect and
        // 2 of another takes five drawing calls and then a sixth that returns true, which is 30
        // ticks at one call every 5.
        var missing = cost.missing(essentia);
        if (missing.isEmpty()) return true;
        Aspect aspect = TCAspects.catalog().require(missing.get());
        for (Direction side : Direction.values()) {
            Direction face = side.m_122424_();
            // A neighbour serves only if it is a transport that connects and outputs on that face,
            // holds the wanted aspect and actually gives up one unit.
            if (level.m_7702_(f_58858_.m_121945_(side)) instanceof EssentiaTransport source && source.connectable(face)
                    && source.canOutput(face) && source.essentiaType(face) == aspect && source.takeEssentia(aspect, 1, face) == 1) {
                essentia.merge(aspect.tag(), 1, Integer::sum);
                // Clients tracking the vat's chunk are sent the aspect's colour; break stops after
                // the first unit.
                BodyNetwork.CHANNEL.send(PacketDistributor.TRACKING_CHUNK.with(() -> level.m_46745_(f_58858_)),
                        new BodyNetwork.VatIntake(level.m_46472_().m_135782_(), f_58858_, aspect.color()));
                changed();
                break;
            }
        }
        return false;
    }

    /** Called as the block is removed: drops the slots, and any body in a jar that only a vat takes back. */
    public void broken() {
        // Only the server drops items, so contents are not dropped twice.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        Containers.m_19002_(f_58857_, f_58858_, this);
        // An empty vat drops only its slots. Otherwise a jar carries the subject save plus a
        // VatRecovery copy of the whole body, which useJar reads back; an effigy's jar holds only
        // the recovery tag.
        if (subjectData.m_128456_() && !effigy) return;
        var contents = subjectData.m_6426_();
        contents.m_128365_("VatRecovery", body());
        var jar = new ItemStack(Horizons.CREATURE_JAR_ITEM.get());
        jar.m_41751_(contents);
        f_58857_.m_7967_(new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5, jar));
    }

    /**
     * A new save drops the cached entity so that subject() rebuilds it on next use.
     */
    private void subject(CompoundTag data) {
        subjectData = data;
        subject = null;
        subjectResolved = false;
        changed();
    }

    /**
     * Writes the same keys that loadBody reads, and both saving and recovery jars use it.
     */
    private CompoundTag body() {
        var tag = new CompoundTag();
        tag.m_128365_("Subject", subjectData.m_6426_());
        tag.m_128379_("Effigy", effigy);
        tag.m_128350_("EffigyHealth", effigyHealth);
        tag.m_128365_("SelfInfusions", SelfInfusions.write(selfInfusions));
        return tag;
    }

    private void loadBody(CompoundTag tag) {
        subjectData = tag.m_128469_("Subject").m_6426_();
        subject = null;
        subjectResolved = false;
        effigy = tag.m_128471_("Effigy");
        // EffigyHealth is clamped to the range 0 to 20, so a stored 25 loads as 20.
        effigyHealth = Math.max(0F, Math.min(20F, tag.m_128457_("EffigyHealth")));
        selfInfusions.clear();
        selfInfusions.addAll(SelfInfusions.read(tag.m_128469_("SelfInfusions")));
    }

    private void changed() {
        m_6596_();
        // On the server, a block update with the unchanged state tells clients to fetch the
        // entity's new data.
        if (f_58857_ != null && !f_58857_.f_46443_) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override public int m_6643_() { return 2; }
    @Override public boolean m_7983_() { return items[0].m_41619_() && items[1].m_41619_(); }
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }
    @Override public ItemStack m_7407_(int slot, int count) { var part = items[slot].m_41620_(count); m_6596_(); return part; }
    @Override public ItemStack m_8016_(int slot) { var stack = items[slot]; items[slot] = ItemStack.f_41583_; return stack; }
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; m_6596_(); }
    @Override public void m_6211_() { items[0] = ItemStack.f_41583_; items[1] = ItemStack.f_41583_; m_6596_(); }

    @Override
    public boolean m_6542_(Player player) {
        // Valid only while this entity is still at its position and the player is within 8 blocks,
        // since 64 is the squared distance.
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this && player.m_20238_(f_58858_.m_252807_()) <= 64;
    }

    @Override public Component m_5446_() { return m_58900_().m_60734_().m_49954_(); }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new VatMenu(id, inventory, f_58858_, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Sample", items[0].m_41739_(new CompoundTag()));
        tag.m_128365_("Nutrients", items[1].m_41739_(new CompoundTag()));
        tag.m_128365_("Body", body());
        tag.m_128405_("Mode", mode);
        tag.m_128405_("Progress", progress);
        var held = new CompoundTag();
        essentia.forEach(held::m_128405_);
        tag.m_128365_("Essentia", held);
        if (user != null) tag.m_128362_("User", user);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items[0] = ItemStack.m_41712_(tag.m_128469_("Sample"));
        items[1] = ItemStack.m_41712_(tag.m_128469_("Nutrients"));
        loadBody(tag.m_128469_("Body"));
        int stored = tag.m_128451_("Mode");
        // An unknown stored mode loads as IDLE, and progress is clamped to the range 0 to 100, so
        // -3 loads as 0.
        mode = stored == CLONING || stored == GROWING || stored == READY ? stored : IDLE;
        progress = Math.max(0, Math.min(100, tag.m_128451_("Progress")));
        essentia.clear();
        var held = tag.m_128469_("Essentia");
        // Only positive essentia amounts are kept.
        for (String aspect : held.m_128431_()) if (held.m_128451_(aspect) > 0) essentia.put(aspect, held.m_128451_(aspect));
        user = tag.m_128403_("User") ? tag.m_128342_("User") : null;
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public Packet m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
