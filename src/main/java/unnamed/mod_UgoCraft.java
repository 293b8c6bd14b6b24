/*
 * Sets up a ModLoader/ModLoaderMp client mod for movable contraptions. load() runs once and
 * registers textures, entities, tile entities, blocks, items, recipes, display names and localized
 * GUI strings. It fills static fields that the later hooks read: texture and icon ids, block and
 * item instances, and the search control render id. After load(), the loader calls addRenderer,
 * handleGUI and renderWorldBlock, and the two packet handlers. handlePacket opens a core settings
 * screen built from packet data. handleTileEntityPacket routes packet contents to the tile entity
 * at the given coordinates.
 */
package unnamed;

import java.util.Map;

import daltara.UgoCraft.BlockCore;
import daltara.UgoCraft.BlockMarker;
import daltara.UgoCraft.BlockSearchControl;
import daltara.UgoCraft.ContainerBlockCoreFuel;
import daltara.UgoCraft.ControlParameter;
import daltara.UgoCraft.EntityBlock;
import daltara.UgoCraft.EntityUgoCore;
import daltara.UgoCraft.ItemBlockMetadata;
import daltara.UgoCraft.ItemSearchControlPlate;
import daltara.UgoCraft.TileEntityCore;
import daltara.UgoCraft.TileEntityMarker;
import daltara.UgoCraft.TileEntitySearchControlBlock;
import daltara.UgoCraft.gui.GuiBlockCoreFuel;
import daltara.UgoCraft.gui.GuiCannonCore;
import daltara.UgoCraft.gui.GuiRotationCore;
import daltara.UgoCraft.gui.GuiSlideCore;
import daltara.UgoCraft.render.RenderEntityBlock;
import daltara.UgoCraft.render.RenderUgo;

public class mod_UgoCraft extends BaseModMp {
    @MLProp(info = "show debug message.")
    static public boolean debugMessage = false;
    @MLProp(info = "size of block.")
    static public int blockSize = 1024;
    @MLProp(info = "length of block.")
    static public int blockLength = 20;

    // Core block ( rotation block / slide block / cannon block )
    @MLProp(info = "[BlockId] Core block")
    static public int blockIdCore = 175;
    /**
     * One block instance serves all three core kinds. The kind is the stack metadata (one of the
     * CORE_TYPE_* values), and the same value selects the texture in blockTextureIdCore.
     */
    static public BlockCore blockCore;
    /**
     * The CORE_TYPE_* values 0, 1 and 2 index blockTextureIdCore, which load() allocates with
     * length 3. A new type needs that array enlarged and its texture assigned.
     */
    static public int CORE_TYPE_ROTATION = 0;
    static public int CORE_TYPE_SLIDE = 1;
    static public int CORE_TYPE_CANNON = 2;
    // Marker block
    @MLProp(info = "[BlockId] Marker block")
    static public int blockIdMarker = 170;
    /**
     * Marker stacks use metadata 0 for the off variant and 1 for the on variant.
     */
    static public BlockMarker blockMarker;
    // Search control block
    @MLProp(info = "[BlockId] Search control block")
    static public int blockIdSearchControl = 171;
    static public BlockSearchControl blockSearchControl;
    /**
     * Assigned in load() by getUniqueBlockModelID. renderWorldBlock compares its renderId argument
     * with this value to decide whether to draw the search control block.
     */
    static public int blockRenderIdSearchControl;

    /**
     * Created once in load() and passed to the core, marker and search control block constructors,
     * so all three share it.
     */
    static public acn coreMaterial;

    // Entity
    @MLProp(info = "[EntityId] Ugo core")
    static public int entityIdCore = 70;
    /**
     * Each entity class is registered with ModLoader under its entity id and with ModLoaderMp
     * under its net id; both registrations happen in load().
     */
    @MLProp(info = "[EntityNetId] Ugo core")
    static public int entityNetIdCore = 230;
    @MLProp(info = "[EntityId] Ugo block")
    static public int entityIdBlock = 71;
    @MLProp(info = "[EntityNetId] Ugo block")
    static public int entityNetIdBlock = 231;
    // GUI
    @MLProp(info = "[NetGuiId] Core fuel gui")
    static public int guiIdCoreFuel = 105;
    // Item
    @MLProp(info = "[ItemId] Control panel")
    static public int itemIdControlPanel = 12800;
    /**
     * Built in load() as a plain item with a single icon. Its display name and recipe are also set
     * there.
     */
    static public yr itemControlPanel;
    @MLProp(info = "[ItemId] Control panel")
    static public int itemIdSearchControlPlate = 12801;
    /**
     * One item covers both plate kinds; the stack metadata (an ItemSearchControlPlate.SCP_TYPE_*
     * value) tells them apart.
     */
    static public yr itemSearchControlPlate;

    // Packet id for block
    static public int tileEntityPacketIdCore = 1;
    /**
     * handleTileEntityPacket compares the incoming packet id with these three values to choose
     * which tile entity class to cast to and update.
     */
    static public int tileEntityPacketIdSearchControlBlock = 2;
    static public int tileEntityPacketIdMarkerBlock = 3;
    /**
     * Compared only against packetType in handlePacket. It shares the value 1 with
     * tileEntityPacketIdCore, but the two reach the mod through separate handlers.
     */
    static public int guiPacketIdSettingCore = 1;

    // Texture id
    static public int[] blockTextureIdCore;
    /**
     * The on and off marker textures are terrain atlas indexes returned by addOverride in load().
     */
    static public int blockTextureIdMarkerOn;
    static public int blockTextureIdMarkerOff;
    /**
     * Like the marker pair, these are terrain atlas indexes filled in load().
     */
    static public int blockTextureIdCoreOtherOn;
    static public int blockTextureIdCoreOtherOff;

    /**
     * The insulation and one-way front textures are loaded from the same image files as the item
     * icons below. They are registered into the terrain atlas, so they get their own indexes.
     */
    static public int blockTextureIdInsulation;
    static public int blockTextureIdOneWay;

    // icon id
    static public int itemIconControlPanel;
    /**
     * The plate icons are item atlas indexes, one per plate kind, filled in load().
     */
    static public int itemIconSearchControlPlateInsulation;
    static public int itemIconSearchControlPlateOneWay;

    /**
     * Texture overrides and the unique render id are requested before any block or item is built.
     * Each core type's texture is stored just before the stack for that type is named.
     */
    @Override
    public void load() {
        // Texture
        blockTextureIdCore = new int[3];
        // addOverride returns the index the image is given inside the named atlas. Only the
        // returned value is kept, and other code reads it through these static fields.
        blockTextureIdCoreOtherOn = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/core_other_on.png");
        blockTextureIdCoreOtherOff = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/core_other_off.png");

        blockTextureIdInsulation = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/insulation_front.png");
        blockTextureIdOneWay = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/one-way_front.png");

        // Item icon
        itemIconControlPanel = ModLoader.addOverride("/gui/items.png", "/daltara/UgoCraft/control_panel.png");
        // These reuse the insulation and one-way images but register them into /gui/items.png, so
        // the ids differ from the terrain ids above.
        itemIconSearchControlPlateInsulation = ModLoader.addOverride("/gui/items.png", "/daltara/UgoCraft/insulation_front.png");
        itemIconSearchControlPlateOneWay = ModLoader.addOverride("/gui/items.png", "/daltara/UgoCraft/one-way_front.png");

        // Render id for search control block
        blockRenderIdSearchControl = ModLoader.getUniqueBlockModelID(this, false);

        // Built once here and shared by all three blocks below.
        coreMaterial = new acn(wh.h).m();

        // Register entities
        ModLoader.registerEntityID(EntityUgoCore.class, "EntityUgo", entityIdCore);
        // Each entity is registered twice, first by entity id with a name and then by net id for
        // client handling.
        ModLoaderMp.registerNetClientHandlerEntity(EntityUgoCore.class, true, entityNetIdCore);
        ModLoader.registerEntityID(EntityBlock.class, "EntityBlock", entityIdBlock);
        ModLoaderMp.registerNetClientHandlerEntity(EntityBlock.class, true, entityNetIdBlock);

        // Each string is the name the tile entity class is registered under. The three classes get
        // three distinct names.
        ModLoader.registerTileEntity(TileEntityCore.class, "Ugo-Core");
        ModLoader.registerTileEntity(TileEntitySearchControlBlock.class, "Ugo-SearchControl");
        ModLoader.registerTileEntity(TileEntityMarker.class, "Ugo-Marker");

        //=== Block ===
        // Core block
        blockCore = (BlockCore)new BlockCore(
                blockIdCore, coreMaterial
            ).c(1.5F).b(5.0F).k()
            .a(pb.i).a("CoreBlock");
        // The block is registered with ItemBlockMetadata. The stacks that follow, with metadata 0,
        // 1 and 2, are each given their own name and recipe.
        ModLoader.registerBlock(blockCore, ItemBlockMetadata.class);
        // - rotation
        blockTextureIdCore[CORE_TYPE_ROTATION] = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/core_rotation_front.png");
        // A one-item stack with metadata CORE_TYPE_ROTATION. The names and the recipe attach to
        // this block and metadata pair.
        aan item_stack_block_core_rotation = new aan(blockCore, 1, CORE_TYPE_ROTATION);
        // Every named stack gets a default name and a separate ja_JP name.
        ModLoader.addName(item_stack_block_core_rotation, "Core block(rotation)");
        ModLoader.addName(item_stack_block_core_rotation, "ja_JP", "コアブロック(回転)");
        ModLoader.addRecipe(
                item_stack_block_core_rotation,
                new Object[]{
                    "IWI",
                    "RPR",
                    "IRI",
                    Character.valueOf('W'), yr.D,
                    Character.valueOf('R'), yr.aC,
                    Character.valueOf('I'), yr.o,
                    Character.valueOf('P'), pb.Z,
                }
            );
        // - slide
        blockTextureIdCore[CORE_TYPE_SLIDE] = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/core_slide_front.png");
        // Same shape as the rotation recipe, except that W maps to pb.x instead of yr.D. Only the
        // metadata of the result differs.
        aan item_stack_block_core_slide = new aan(blockCore, 1, CORE_TYPE_SLIDE);
        ModLoader.addName(item_stack_block_core_slide, "Core block(slide)");
        ModLoader.addName(item_stack_block_core_slide, "ja_JP", "コアブロック(スライド)");
        ModLoader.addRecipe(
                item_stack_block_core_slide,
                new Object[]{
                    "IWI",
                    "RPR",
                    "IRI",
                    Character.valueOf('W'), pb.x,
                    Character.valueOf('R'), yr.aC,
                    Character.valueOf('I'), yr.o,
                    Character.valueOf('P'), pb.Z,
                }
            );
        // - Cannon
        blockTextureIdCore[CORE_TYPE_CANNON] = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/core_cannon_front.png");
        // The cannon recipe moves P to the top middle and puts F (yr.i) in the centre.
        aan item_stack_block_core_cannon = new aan(blockCore, 1, CORE_TYPE_CANNON);
        ModLoader.addName(item_stack_block_core_cannon, "Core block(cannon)");
        ModLoader.addName(item_stack_block_core_cannon, "ja_JP", "コアブロック(大砲)");
        ModLoader.addRecipe(
                item_stack_block_core_cannon,
                new Object[]{
                    "IPI",
                    "RFR",
                    "IRI",
                    Character.valueOf('R'), yr.aC,
                    Character.valueOf('I'), yr.o,
                    Character.valueOf('P'), pb.Z,
                    Character.valueOf('F'), yr.i,
                }
            );
        // Marker block
        blockTextureIdMarkerOn = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/marker_on.png");
        // The marker block and its two stacks follow the same register-then-name pattern as the
        // core block.
        blockTextureIdMarkerOff = ModLoader.addOverride("/terrain.png", "/daltara/UgoCraft/marker_off.png");
        blockMarker = (BlockMarker)new BlockMarker(
                blockIdMarker, coreMaterial
            ).c(1.5F).b(5.0F).k()
            .a(pb.i).a("MarkerBlock");
        ModLoader.registerBlock(blockMarker, ItemBlockMetadata.class);
        // Metadata 0 is named the off marker and metadata 1 the on marker.
        aan item_stack_block_marker_off = new aan(blockMarker, 1, 0);
        ModLoader.addName(item_stack_block_marker_off, "Marker block(off)");
        ModLoader.addName(item_stack_block_marker_off, "ja_JP", "マーカーブロック(OFF)");
        aan item_stack_block_marker_on = new aan(blockMarker, 1, 1);
        ModLoader.addName(item_stack_block_marker_on, "Marker block(on)");
        ModLoader.addName(item_stack_block_marker_on, "ja_JP", "マーカーブロック(ON)");
        // The two single-slot recipes turn one variant into the other, in both directions.
        // Crafting a marker alone toggles it between off and on.
        ModLoader.addRecipe(item_stack_block_marker_off, new Object[]{
                "X",
                Character.valueOf('X'), item_stack_block_marker_on
            });
        ModLoader.addRecipe(item_stack_block_marker_on, new Object[]{
                "X",
                Character.valueOf('X'), item_stack_block_marker_off
            });
        ModLoader.addRecipe(item_stack_block_marker_on, new Object[]{
                "I I",
                " R ",
                "I I",
                Character.valueOf('I'), yr.o,
                Character.valueOf('R'), yr.aC,
            });
        // Search control block
        blockSearchControl = (BlockSearchControl)new BlockSearchControl(
                blockIdSearchControl, coreMaterial
            ).c(1.5F).b(10.0F).k()
            .a(pb.i).a("SearchControlBlock");
        // No name or recipe is added for the search control block here.
        ModLoader.registerBlock(blockSearchControl, ItemBlockMetadata.class);

        //=== Item ===
        // Control panel
        itemControlPanel = new yr(
                itemIdControlPanel
            ).e(itemIconControlPanel).f(1).a("Control Panel");
        // The item carries a default name and a ja_JP name, like the block stacks.
        ModLoader.addName(itemControlPanel, "Control panel");
        ModLoader.addName(itemControlPanel, "ja_JP", "コントロールパネル");
        // R sits alone in the top-left slot, above a row of G and a row of B.
        ModLoader.addRecipe(
                new aan(itemControlPanel),
                new Object[]{
                    "R  ",
                    "GGG",
                    "BBB",
                    Character.valueOf('R'), yr.aC,
                    Character.valueOf('G'), pb.bq,
                    Character.valueOf('B'), pb.aR,
                }
            );
        // Search control plate
        itemSearchControlPlate = new ItemSearchControlPlate(
                itemIdSearchControlPlate
            ).a("SearchControlPlate");
        // This one-item stack is used only to attach names. The craftable stack below has the same
        // metadata, so both show the same name.
        aan item_stack_search_control_plate_insulation = new aan(itemSearchControlPlate, 1, ItemSearchControlPlate.SCP_TYPE_INSULATION);
        ModLoader.addName(item_stack_search_control_plate_insulation, "Insulation plate");
        ModLoader.addName(item_stack_search_control_plate_insulation, "ja_JP", "両面遮断プレート");
        aan item_stack_search_control_plate_insulation_recipe = new aan(itemSearchControlPlate, 16, ItemSearchControlPlate.SCP_TYPE_INSULATION);
        ModLoader.addRecipe(
                item_stack_search_control_plate_insulation_recipe,
                new Object[]{
                    "III",
                    " B ",
                    Character.valueOf('I'), yr.o,
                    Character.valueOf('B'), yr.aM,
                }
            );
        // The one-way plate differs from insulation only by its metadata and its name.
        aan item_stack_search_control_plate_one_way = new aan(itemSearchControlPlate, 1, ItemSearchControlPlate.SCP_TYPE_ONE_WAY);
        ModLoader.addName(item_stack_search_control_plate_one_way, "One way plate");
        ModLoader.addName(item_stack_search_control_plate_one_way, "ja_JP", "片面遮断プレート");
        // This recipe also yields 16. It matches the insulation recipe except that the top middle
        // slot is a stack of yr.aW with metadata 4.
        aan item_stack_search_control_plate_one_way_recipe = new aan(itemSearchControlPlate, 16, ItemSearchControlPlate.SCP_TYPE_ONE_WAY);
        ModLoader.addRecipe(
                item_stack_search_control_plate_one_way_recipe,
                new Object[]{
                    "IRI",
                    " B ",
                    Character.valueOf('I'), yr.o,
                    Character.valueOf('B'), yr.aM,
                    Character.valueOf('R'), new aan(yr.aW, 1, 4),
                }
            );

        //=== GUI ===
        ModLoaderMp.registerGUI(this, guiIdCoreFuel);

        //=== Translation ===
        ModLoader.addLocalization("gui_string_rotation_core_setting", "Rotation core setting");
        // Each gui_string_* key gets a default text and a ja_JP text. The screens look up the
        // strings by these keys.
        ModLoader.addLocalization("gui_string_rotation_core_setting", "ja_JP", "回転コアブロック設定");
        ModLoader.addLocalization("gui_string_slide_core_setting", "Slide core setting");
        ModLoader.addLocalization("gui_string_slide_core_setting", "ja_JP", "スライドコアブロック設定");
        ModLoader.addLocalization("gui_string_cannon_core_setting", "Cannon core setting");
        ModLoader.addLocalization("gui_string_cannon_core_setting", "ja_JP", "大砲コアブロック設定");
        ModLoader.addLocalization("gui_string_cannon_core_fuel_setting", "Cannon core chamber");
        ModLoader.addLocalization("gui_string_cannon_core_fuel_setting", "ja_JP", "大砲コアブロック薬室");
        ModLoader.addLocalization("gui_string_max_acceleration", "Max acceleration");
        ModLoader.addLocalization("gui_string_max_acceleration", "ja_JP", "最大加速度");
        ModLoader.addLocalization("gui_string_acceleration", "Acceleration");
        ModLoader.addLocalization("gui_string_acceleration", "ja_JP", "加速度");
        ModLoader.addLocalization("gui_string_rotation_direction_left", "Rotation direction：left");
        ModLoader.addLocalization("gui_string_rotation_direction_left", "ja_JP", "回転方向：左");
        ModLoader.addLocalization("gui_string_rotation_direction_right", "Rotation direction：right");
        ModLoader.addLocalization("gui_string_rotation_direction_right", "ja_JP", "回転方向：右");
        ModLoader.addLocalization("gui_string_done", "Done");
        ModLoader.addLocalization("gui_string_done", "ja_JP", "完了");
        ModLoader.addLocalization("gui_string_special_connect", "Special connect");
        ModLoader.addLocalization("gui_string_special_connect", "ja_JP", "特別な接続");
        ModLoader.addLocalization("gui_string_plate_camoflage", "Plate camoflage");
        ModLoader.addLocalization("gui_string_plate_camoflage", "ja_JP", "プレートの隠蔽");
        ModLoader.addLocalization("gui_string_enable", "enable");
        ModLoader.addLocalization("gui_string_enable", "ja_JP", "有効");
        ModLoader.addLocalization("gui_string_disable", "disable");
        ModLoader.addLocalization("gui_string_disable", "ja_JP", "無効");
        ModLoader.addLocalization("gui_string_allow", "allow");
        ModLoader.addLocalization("gui_string_allow", "ja_JP", "許可");
        ModLoader.addLocalization("gui_string_deny", "deny");
        ModLoader.addLocalization("gui_string_deny", "ja_JP", "禁止");
    }

    @Override
    public void addRenderer(Map map) {
        // Ties each entity class to its renderer; the map is the one the loader passes in.
        map.put(EntityUgoCore.class, new RenderUgo());
        map.put(EntityBlock.class, new RenderEntityBlock());
    }

    @Override
    public vp handleGUI(int guiId) {
        // Only guiIdCoreFuel is handled. The tile entity is read from world f at the three
        // coordinates held in the instance's z field. The cast assumes a TileEntityCore is there.
        if (guiId == guiIdCoreFuel) {
            TileEntityCore tile_entity = (TileEntityCore)(
                ModLoader.getMinecraftInstance().f.b(
                    ModLoader.getMinecraftInstance().z.b,
                    ModLoader.getMinecraftInstance().z.c,
                    ModLoader.getMinecraftInstance().z.d
                ));
            // The fuel container gets the core tile entity and the instance's h.ap value, and the
            // screen wraps that container.
            return new GuiBlockCoreFuel(
                new ContainerBlockCoreFuel(
                    tile_entity,
                    ModLoader.getMinecraftInstance().h.ap
                ));
        }
        // Any other GUI id yields null.
        return null;
    }

    /**
     * No key bindings are handled; the method body is empty.
     */
    @Override
    public void keyboardEvent(afu keybinding) {
    }

    /**
     * For the search control render id, this first draws the block named by the tile entity's
     * original block id, then a plate on each face whose search type is set. It returns true for
     * every renderId.
     */
    @Override
    public boolean renderWorldBlock(
            vl renderblocks,
            ali iblockaccess,
            int x, int y, int z,
            pb block,
            int renderId
        ) {
        if (renderId == blockRenderIdSearchControl) {
            // The cast assumes the tile entity at these coordinates is a
            // TileEntitySearchControlBlock. getOriginalBlockId then indexes pb.m to choose the
            // block drawn in place.
            TileEntitySearchControlBlock tile_entity = (TileEntitySearchControlBlock)iblockaccess.b(x, y, z);
            // Render original block
            renderblocks.b(
                pb.m[tile_entity.getOriginalBlockId()], x, y, z
            );
            // When the camouflage flag is set, only the original block is drawn and all plates are
            // skipped.
            if (tile_entity.getFlagCamouflage()) {
                return true;
            }
            // This brightness is computed once and used for any face whose bound test below
            // chooses the block's own brightness instead of the neighbour's.
            int ownBrightness = blockSearchControl.d(iblockaccess, x, y, z);
            adz tessellator = adz.a;
            // Search control plates
            if (tile_entity.getSearchTypeYM() != ItemSearchControlPlate.SCP_TYPE_NULL) {
                // Bottom face: if blockSearchControl.bW is above 0.0, the block's own brightness
                // is used; otherwise the value at y-1 is used. The shade is 0.5 and the face index
                // is 0.
                tessellator.b(
                    (blockSearchControl.bW > 0.0) ? ownBrightness :
                    blockSearchControl.d(iblockaccess, x, y - 1, z)
                );
                tessellator.a(0.5F, 0.5F, 0.5F);
                renderblocks.a(
                    blockSearchControl, x, y, z,
                    blockSearchControl.d(iblockaccess, x, y, z, 0)
                );
            }
            if (tile_entity.getSearchTypeYP() != ItemSearchControlPlate.SCP_TYPE_NULL) {
                // Top face: a bound (bZ) below 1.0 selects own brightness, otherwise the value at
                // y+1. The shade is 1.0 and the face index is 1.
                tessellator.b(
                    (blockSearchControl.bZ < 1.0) ? ownBrightness :
                    blockSearchControl.d(iblockaccess, x, y + 1, z)
                );
                tessellator.a(1.0F, 1.0F, 1.0F);
                renderblocks.b(
                    blockSearchControl, x, y, z,
                    blockSearchControl.d(iblockaccess, x, y, z, 1)
                );
            }
            if (tile_entity.getSearchTypeZM() != ItemSearchControlPlate.SCP_TYPE_NULL) {
                // The z-minus face tests bX > 0.0 and otherwise reads z-1, with shade 0.8 and face
                // index 2.
                tessellator.b(
                    (blockSearchControl.bX > 0.0) ? ownBrightness :
                    blockSearchControl.d(iblockaccess, x, y, z - 1)
                );
                tessellator.a(0.8F, 0.8F, 0.8F);
                renderblocks.c(
                    blockSearchControl, x, y, z,
                    blockSearchControl.d(iblockaccess, x, y, z, 2)
                );
            }
            if (tile_entity.getSearchTypeZP() != ItemSearchControlPlate.SCP_TYPE_NULL) {
                // The z-plus face tests ca < 1.0 and otherwise reads z+1, with the same 0.8 shade
                // and face index 3.
                tessellator.b(
                    (blockSearchControl.ca < 1.0) ? ownBrightness :
                    blockSearchControl.d(iblockaccess, x, y, z + 1)
                );
                tessellator.a(0.8F, 0.8F, 0.8F);
                renderblocks.d(
                    blockSearchControl, x, y, z,
                    blockSearchControl.d(iblockaccess, x, y, z, 3)
                );
            }
            if (tile_entity.getSearchTypeXM() != ItemSearchControlPlate.SCP_TYPE_NULL) {
                // The x-minus face tests bV > 0.0 and otherwise reads x-1, with shade 0.6 and face
                // index 4. For example, plates on only the top and x-minus faces give two faces
                // drawn, shaded 1.0 and 0.6.
                tessellator.b(
                    (blockSearchControl.bV > 0.0) ? ownBrightness :
                    blockSearchControl.d(iblockaccess, x - 1, y, z)
                );
                tessellator.a(0.6F, 0.6F, 0.6F);
                renderblocks.e(
                    blockSearchControl, x, y, z,
                    blockSearchControl.d(iblockaccess, x, y, z, 4)
                );
            }
            if (tile_entity.getSearchTypeXP() != ItemSearchControlPlate.SCP_TYPE_NULL) {
                // The x-plus face tests bY < 1.0 and otherwise reads x+1, with shade 0.6 and face
                // index 5. The six face checks are independent, so any subset of faces can be
                // drawn.
                tessellator.b(
                    (blockSearchControl.bY < 1.0) ? ownBrightness :
                    blockSearchControl.d(iblockaccess, x + 1, y, z)
                );
                tessellator.a(0.6F, 0.6F, 0.6F);
                renderblocks.f(
                    blockSearchControl, x, y, z,
                    blockSearchControl.d(iblockaccess, x, y, z, 5)
                );
            }
        }
        // True is returned even when renderId does not match the search control render id.
        return true;
    }

    /** Packets for core setting */
    @Override
    public void handlePacket(Packet230ModLoader packet) {
        // A packet of the core setting type opens a settings screen. The TileEntityCore built here
        // is a new object that is never placed in the world and only carries values for the
        // screen. dataInt[0..2] go to j, k and l, and dataString[0] is parsed into the
        // ControlParameter.
        if (packet.packetType == guiPacketIdSettingCore) {
            yw entity_player =
                ModLoader.getMinecraftInstance().h;
            TileEntityCore tile_entity_ugo = new TileEntityCore();
            tile_entity_ugo.j = packet.dataInt[0];
            tile_entity_ugo.k = packet.dataInt[1];
            tile_entity_ugo.l = packet.dataInt[2];
            tile_entity_ugo.setControlParameter(new ControlParameter(packet.dataString[0]));
            // dataInt[3] selects the screen: rotation, slide or cannon. Any other value opens
            // nothing.
            if (packet.dataInt[3] == EntityUgoCore.ENTITY_TYPE_ROTATION) {
                ModLoader.openGUI(entity_player, new GuiRotationCore(tile_entity_ugo));
            } else if (packet.dataInt[3] == EntityUgoCore.ENTITY_TYPE_SLIDE) {
                ModLoader.openGUI(entity_player, new GuiSlideCore(tile_entity_ugo));
            } else if (packet.dataInt[3] == EntityUgoCore.ENTITY_TYPE_CANNON) {
                ModLoader.openGUI(entity_player, new GuiCannonCore(tile_entity_ugo));
            }
        }
    }

    /**
     * Chooses the tile entity class by packetId, reads the tile entity at x, y, z from world f,
     * casts it, and passes it all three data arrays. Ids other than the three tile entity packet
     * ids are ignored.
     */
    public void handleTileEntityPacket(int x, int y, int z, int packetId, int[] ints, float[] floats, String[] strings) {
        // Printed before dispatch, so packets with unknown ids are logged too.
        if (debugMessage) {
            System.out.println("getTileEntityPacket:" + x + "," + y + "," + z + "(" + packetId + ")");
        }
        // Core block
        if (packetId == tileEntityPacketIdCore) {
            xd world = ModLoader.getMinecraftInstance().f;
            // The cast assumes a core tile entity stands at the coordinates the packet names.
            TileEntityCore tile_entity_core = (TileEntityCore)world.b(x, y, z);
            tile_entity_core.setDataFromPacket(ints, floats, strings);
        }
        // Search control block
        else if (packetId == tileEntityPacketIdSearchControlBlock) {
            xd world = ModLoader.getMinecraftInstance().f;
            TileEntitySearchControlBlock tile_entity_search_control =
                (TileEntitySearchControlBlock)world.b(x, y, z);
            // The search control tile entity copies the arrays itself, as the core and marker tile
            // entities do.
            tile_entity_search_control.setDataFromPacket(ints, floats, strings);
        }
        // Marker block
        else if (packetId == tileEntityPacketIdMarkerBlock) {
            xd world = ModLoader.getMinecraftInstance().f;
            TileEntityMarker tile_entity_marker =
                (TileEntityMarker)world.b(x, y, z);
            // The marker branch has the same shape as the two branches above it.
            tile_entity_marker.setDataFromPacket(ints, floats, strings);
        }
    }



    /**
     * Returns a fixed version string.
     */
    @Override
    public String getVersion() {
        return "1.2.5_HS_20120503_04";
    }
}
