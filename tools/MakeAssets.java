import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Writes the placeholder asset packs of the game into src/main/assets (ASSETS.md gives the formats):
 * plain coloured pictures, the text and font pack, the clip groups, the animation data packs and the maps.
 * Run from the project root: java tools/MakeAssets.java
 */
public class MakeAssets {
	static File out = new File("src/main/assets");

	public static void main(String[] args) throws IOException {
		out.mkdirs();
		pictures();
		animations();
		text();
		maps();
	}

	// ------------------------------------------------------------------ packs

	/** type byte, obfuscation 0, count N+1, N+1 offsets, data */
	static void pack(String name, int type, List<byte[]> entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		d.writeByte(type);
		d.writeByte(0);
		// The count is one more than the entries because the offset table has a leading 0 as well
		// as an end for each entry.
		d.writeShort(entries.size() + 1);
		// The offsets are running ends, so entries of 3 and 5 bytes give the table 0, 3, 8.
		int off = 0;
		d.writeInt(0);
		for (byte[] e : entries)
			d.writeInt(off += e.length);
		for (byte[] e : entries)
			d.write(e);
		try (FileOutputStream f = new FileOutputStream(new File(out, name))) {
			f.write(bytes.toByteArray());
		}
	}

	interface Writer {
		void write(DataOutputStream d) throws IOException;
	}

	static byte[] bytes(Writer w) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		w.write(new DataOutputStream(b));
		return b.toByteArray();
	}

	static void utf(DataOutputStream d, String s) throws IOException {
		byte[] b = s.getBytes("UTF-8");
		d.writeShort(b.length);
		d.write(b);
	}

	// ------------------------------------------------------------------ pictures

	/** A plain rectangle with a darker border, its colour taken from the pack's name and the entry's index. */
	static byte[] png(int w, int h, String name, int index) throws IOException {
		return encode(picture(w, h, name, index));
	}

	static BufferedImage picture(int w, int h, String name, int index) {
		// Color.getHSBColor uses only the fraction of the hue, so a sum above 1 wraps round. Each
		// later index turns the hue a further 0.13.
		float hue = (name.hashCode() & 0xff) / 255f + index * 0.13f;
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor(hue, 0.45f, 0.6f));
		g.fillRect(0, 0, w, h);
		g.setColor(Color.getHSBColor(hue, 0.45f, 0.95f));
		// The inner fill is inset 2 pixels on every side, which leaves a 2-pixel darker border.
		// The smallest size used, 12×12, still leaves an 8×8 inside.
		g.fillRect(2, 2, w - 4, h - 4);
		g.dispose();
		return img;
	}

	static byte[] encode(BufferedImage img) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(img, "png", b);
		return b.toByteArray();
	}

	/** n pictures of w×h; each override "i:WxH" gives entry i its own size */
	static void pics(String name, int n, int w, int h, String... sizes) throws IOException {
		pack(name, 0, entries(name, n, w, h, sizes));
	}

	static List<byte[]> entries(String name, int n, int w, int h, String... sizes) throws IOException {
		Map<Integer, int[]> own = new TreeMap<>();
		for (String s : sizes) {
			// An override such as "34:40x40" splits into 34, 40 and 40. An override whose index is
			// n or more is never read.
			String[] p = s.split("[:x]");
			own.put(Integer.parseInt(p[0]), new int[] { Integer.parseInt(p[1]), Integer.parseInt(p[2]) });
		}
		List<byte[]> e = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			int[] size = own.getOrDefault(i, new int[] { w, h });
			e.add(png(size[0], size[1], name, i));
		}
		return e;
	}

	/** a block of floor, 6 × 6 of the first tile of tile sheet p, that the boss arenas show past the map's end */
	static byte[] floorBlock(int p) throws IOException {
		// This must call picture with the same name, size and index as the map_tile pack in
		// pictures(), so that the block repeats that sheet's first tile exactly.
		BufferedImage tile = picture(128, 32, "map_tile" + p, p).getSubimage(0, 0, TILE, TILE);
		BufferedImage block = new BufferedImage(6 * TILE, 6 * TILE, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = block.createGraphics();
		for (int y = 0; y < 6; y++)
			for (int x = 0; x < 6; x++)
				g.drawImage(tile, x * TILE, y * TILE, null);
		g.dispose();
		return encode(block);
	}

	static void pictures() throws IOException {
		pics("ui_menu", 45, 100, 40, "0:480x320", "2:24x32", "3:360x40", "34:40x40", "35:40x40", "43:300x150",
				"44:300x150");
		// 30-33 and 37-42, the in-game menu's items, are drawn at 1.5x: five of them fit in 480 pixels
		pics("ui_menu_800", 46, 160, 60, "0:854x480", "2:36x48", "3:600x60", "30:160x36", "31:160x36", "32:160x36",
				"33:160x36", "34:60x60", "35:60x60", "37:160x36", "38:160x36", "39:160x36", "40:160x36", "41:160x36",
				"42:160x36", "43:450x220", "44:450x220", "45:320x120");
		pics("ui_button", 10, 60, 40);
		pics("ui_button_800", 10, 90, 60);
		pics("ui_yd", 1, 240, 90);
		pics("ui_world", 12, 48, 48, "0:360x200", "1:360x200", "2:360x200", "3:300x50", "11:12x12");
		pics("clound", 6, 120, 50);
		pics("ui_start", 13, 240, 140, "9:854x480", "10:854x480", "12:854x480");
		pics("ui_riding", 9, 120, 120);
		pics("ui_shop", 5, 90, 60, "0:400x280");
		pics("ui_shop_800", 5, 130, 90, "0:640x420");
		pics("ui_play", 55, 40, 30, "3:110x14", "20:200x40", "21:200x40", "26:300x200", "38:240x60", "47:240x16",
				"48:240x16", "52:150x100", "53:70x70");
		pics("ui_play_800", 55, 60, 44, "3:165x20", "20:300x60", "21:300x60", "26:450x300", "38:360x90",
				"47:400x24", "48:400x24", "52:250x150", "53:110x110");
		pics("ui_guide", 15, 300, 90);
		pics("ui_mini_02", 4, 120, 40, "0:480x320");
		pics("level_01", 12, 60, 60, "11:854x480");
		pics("level_02", 1, 854, 480);
		// the tile sheets of the four worlds: four 32×32 tiles each
		List<byte[]> tiles = new ArrayList<>();
		for (int w = 0; w < 4; w++)
			tiles.add(png(128, 32, "map_tile" + w, w));
		pack("map_tile", 0, tiles);
		// the pictures of the map layers: [0] and [11] are the level's backgrounds, [13] the floor past a boss arena's end
		for (int w = 1; w <= 4; w++) {
			// These 13 entries fill indices 0-12, so the floor block added next lands at index 13.
			// That is the picture the arena object of layer uses.
			List<byte[]> pictures = entries("map_pic_" + w, 13, 80, 60, "0:854x480", "11:854x480");
			pictures.add(floorBlock(w - 1));
			pack("map_pic_" + w, 0, pictures);
			pics("map_far_" + w, 1, 80, 60);
		}
		pics("mini_pic", 1, 80, 60);
	}

	// ------------------------------------------------------------------ animations

	/** the animation data packs, by clip group (ASSETS.md 2.3); null where no pack uses the group */
	static final String[] GROUPS = { "act_beetle_data", "act_fish_data", "act_flower_data", "act_ghost_data",
			"act_hippocampus_data", "act_long_data", "act_mali_data", "act_mali_fire_data", "act_mali_ice_data",
			"act_mushroom_data", "act_pig_data", "act_rhinoceros_data", "act_snake_data", "act_tiger_data",
			"act_turkey_data", "act_turtle_data", "act_weasel_data", null, "boss_beast_data", "boss_crab_data",
			"boss_frog_data", "boss_huwang_data", "boss_kongka_data", "boss_long_data", "boss_octopus_data",
			"boss_shark_data", null, "enemy_bear_data", "fireball_data", "guide_ani_data", "huge_data", "iceball_data",
			"level_1_data", "guide_ani_data", "level_share_data", "mini_01_data", "mini_02_data", "mini_03_data",
			"organ_cannon_data", "organ_firetower_data", "organ_mask_data", "organ_portrait_data", "organ_smog_data",
			"organ_stone_data", "organ_thorn_data", "organ_vines_data", "organ_water_data", "platfrom_data",
			"smoke_data", "start_ani_data", null, "waterarrow_data", "worm_data", "zuoqi_a_data", "zuoqi_b_data",
			"zuoqi_c_data", "zuoqi_d_data" };

	static final Map<String, Integer> RECORDS = new TreeMap<>();
	static {
		String[] counts = { "act_beetle_data 4", "act_fish_data 4", "act_flower_data 6", "act_ghost_data 5",
				"act_hippocampus_data 4", "act_long_data 4", "act_mali_data 17", "act_mali_fire_data 17",
				"act_mali_ice_data 17", "act_mushroom_data 3", "act_pig_data 5", "act_rhinoceros_data 5",
				"act_snake_data 4", "act_tiger_data 6", "act_turkey_data 4", "act_turtle_data 4", "act_weasel_data 6",
				"boss_beast_data 5", "boss_crab_data 5", "boss_frog_data 7", "boss_huwang_data 6",
				"boss_kongka_data 6", "boss_long_data 6", "boss_octopus_data 6", "boss_shark_data 6",
				"enemy_bear_data 5", "fireball_data 2", "guide_ani_data 14", "huge_data 3", "iceball_data 3",
				"level_1_data 2", "level_share_data 18", "mini_01_data 2", "mini_02_data 2", "mini_03_data 6",
				"organ_cannon_data 3", "organ_firetower_data 2", "organ_mask_data 3", "organ_portrait_data 2",
				"organ_smog_data 1", "organ_stone_data 4", "organ_thorn_data 2", "organ_vines_data 6",
				"organ_water_data 2", "platfrom_data 10", "smoke_data 1", "start_ani_data 2", "waterarrow_data 1",
				"worm_data 2", "zuoqi_a_data 6", "zuoqi_b_data 6", "zuoqi_c_data 6", "zuoqi_d_data 6" };
		for (String c : counts)
			RECORDS.put(c.split(" ")[0], Integer.parseInt(c.split(" ")[1]));
	}

	/** frames that the code indexes beyond the four every record has (ASSETS.md 3) */
	static int frames(String pack, int record) {
		switch (pack + " " + record) {
		case "act_mali_data 3":
		case "huge_data 0":
			return 8;
		case "act_mali_fire_data 2":
		case "act_mali_ice_data 2":
			return 20;
		case "act_mali_fire_data 3":
		case "act_mali_ice_data 3":
			return 40;
		case "level_share_data 15":
			return 19;
		case "iceball_data 2":
			return 9;
		case "boss_octopus_data 4":
			return 17;
		}
		return 4;
	}

	/**
	 * how far below its origin a record's picture and rect stand. BeastBoss lays out its parts by their top-left
	 * (BeastBoss.resetPos: the head at y, the body 21 and the tail 5 below it); on its low row (343) they stand on the
	 * floor, 107, 86 and 102 high, and are drawn and struck in their lowest part, which the player's jump clears.
	 */
	static int drop(String pack, int record) {
		if (!pack.equals("boss_beast_data"))
			return 0;
		// The record's height becomes drop plus box height: record 0 gives 32 + 75 = 107, record 1
		// gives 54 + 48 = 102, and the rest give 38 + 48 = 86.
		return record == 0 ? 32 : record == 1 ? 54 : 38;
	}

	/** the box of a record: width and height */
	static int[] box(String pack, int record) {
		// The order of the checks matters. The prefix act_mali also covers the fire and ice packs,
		// and the boss part checks must stay ahead of the general "boss" 96×96 rule.
		if (pack.startsWith("act_mali"))
			return new int[] { 32, 48 };
		if (pack.startsWith("zuoqi") || pack.equals("mini_03_data"))
			return new int[] { 48, 48 };
		if (pack.equals("huge_data"))
			return new int[] { 64, 64 };
		// parts that a boss lays out in its band: ZhangYu's tentacles rise from holes 30 apart (ZhangYu.showChujiao),
		// QingWa's tongue at places 40 apart (QingWa.Tongue.resetPos), PangXie's hands drop on either side of a
		// 140-pixel gap, the player's place between them (PangXie.setPos)
		if (pack.equals("boss_octopus_data") && record >= 4 || pack.equals("boss_frog_data") && (record == 3 || record == 5))
			return new int[] { 24, 96 };
		if (pack.equals("boss_crab_data") && record >= 3)
			return new int[] { 32, 48 };
		if (pack.equals("boss_beast_data"))
			return record == 0 ? new int[] { 84, 75 } : new int[] { 48, 48 };
		if (pack.startsWith("boss"))
			return new int[] { 96, 96 };
		if (pack.equals("platfrom_data"))
			return new int[] { 96, 16 };
		if (pack.equals("level_share_data"))
			return record == 17 ? new int[] { 32, 96 } : new int[] { 24, 24 };
		return new int[] { 32, 32 };
	}

	/**
	 * One record: the frames each draw picture `record` of the group's clip pack (slot 0); one collision rect over
	 * the box with property "0" (an enemy's stompable rect). blank: no picture, no rect (map objects of `common`).
	 * BaoLong's body (boss_long_data 0-3) has no rect: it stands over the middle of the arena, where the player
	 * starts, and only its hands (4, 5) strike and are struck. HuWang's body is the middle third of its box
	 * (HuWang.getWidth).
	 */
	static byte[] record(String pack, int record, boolean blank) throws IOException {
		int[] b = box(pack, record);
		// A blank record has exactly one frame. The frame count goes out as a single byte, so it
		// must stay under 256; the largest here is 40.
		int n = blank ? 1 : frames(pack, record);
		boolean rect = !blank && !(pack.equals("boss_long_data") && record < 4);
		return bytes(d -> {
			d.writeByte(blank ? 0 : 1);
			// Only a record that is not blank has this extra byte, so a reader must branch on the
			// first byte.
			if (!blank)
				d.writeByte(0);
			utf(d, "");
			d.writeByte(rect ? 1 : 0);
			d.writeByte(n);
			for (int f = 0; f < n; f++)
				d.writeByte(blank ? 0 : 1);
			for (int f = 0; f < n; f++)
				d.writeShort(100);
			d.writeShort(0);
			d.writeShort(0);
			int dy = drop(pack, record);
			d.writeShort(b[0]);
			// The frame's picture and rect are both moved down by dy, so the box's height grows by
			// the same amount.
			d.writeShort(dy + b[1]);
			if (blank)
				return;
			for (int f = 0; f < n; f++) {
				d.writeByte(0);
				// Frame pictures are indexed by record number. animations() builds each clip pack
				// with one picture per record, using the same box.
				d.writeByte(record);
				d.writeShort(0);
				d.writeShort(dy);
				d.writeByte(0);
			}
			boolean third = pack.equals("boss_huwang_data");
			for (int f = 0; rect && f < n; f++) {
				// HuWang's box is 96 wide, so its rect starts at x 32 and is 32 wide.
				d.writeShort(third ? b[0] / 3 : 0);
				d.writeShort(dy);
				d.writeShort(third ? b[0] / 3 : b[0]);
				d.writeShort(b[1]);
				utf(d, "0");
			}
		});
	}

	static void animations() throws IOException {
		List<byte[]> clips = new ArrayList<>();
		for (int g = 0; g < GROUPS.length; g++) {
			String data = GROUPS[g];
			// The clip pack's name comes from the group's position, so reordering GROUPS renames
			// the packs. The name guide_ani_data appears twice and gets two clip packs, clip_29
			// and clip_33.
			String picName = data == null ? null : "clip_" + g;
			clips.add(bytes(d -> {
				// A null group still gets an entry with count 0, which keeps the entries of all
				// later groups at their indices.
				d.writeShort(picName == null ? 0 : 1);
				if (picName != null)
					utf(d, picName);
			}));
			if (data == null)
				continue;
			// Every non-null name in GROUPS needs a count in RECORDS; otherwise unboxing the
			// missing value throws NullPointerException.
			int n = RECORDS.get(data);
			List<byte[]> pictures = new ArrayList<>();
			for (int r = 0; r < n; r++) {
				int[] b = box(data, r);
				pictures.add(png(b[0], b[1], data, r));
			}
			pack(picName, 0, pictures);
		}
		pack("clips", 5, clips);
		for (String data : new LinkedHashSet<>(RECORDS.keySet())) {
			List<byte[]> records = new ArrayList<>();
			for (int r = 0; r < RECORDS.get(data); r++)
				records.add(record(data, r, false));
			pack(data, 5, records);
		}
		List<byte[]> common = new ArrayList<>();
		common.add(record("common", 0, true));
		pack("common", 5, common);
	}

	// ------------------------------------------------------------------ text

	static final int FONT_SIZE = 16;

	static String[][] tables() {
		String[][] t = new String[7][];
		t[1] = new String[25];
		for (int j = 0; j < 25; j++)
			t[1][j] = (j < 5 ? "Rider " : j < 17 ? "Monster " : "Organ ") + j;
		t[2] = new String[38];
		for (int j = 0; j < 38; j++)
			t[2][j] = "Help " + j;
		t[3] = new String[0];
		t[4] = new String[27];
		for (int j = 0; j < 27; j++)
			t[4][j] = "Story " + j;
		t[5] = new String[] { "Rider and 5 lives", "Fire and ice", "Big", "No time limit and 5 lives" };
		t[6] = new String[14];
		for (int j = 0; j < 14; j++)
			t[6][j] = "Tip " + j;
		return t;
	}

	static void text() throws IOException {
		String[][] t = tables();
		LinkedHashSet<Character> chars = new LinkedHashSet<>();
		// Table 0 stays null and is skipped. Characters are collected once each, in order of first
		// appearance, and a glyph's position in the index is its glyph number.
		for (String[] table : t)
			if (table != null)
				for (String s : table)
					for (char c : s.toCharArray())
						chars.add(c);
		StringBuilder index = new StringBuilder();
		for (char c : chars)
			index.append(c);
		List<byte[]> entries = new ArrayList<>();
		entries.add(bytes(d -> {
			// writeUTF throws if the encoded index passes 65535 bytes.
			d.writeUTF(index.toString());
			d.writeInt(FONT_SIZE);
			d.writeShort(index.length()); // every glyph half width: 8 pixels, one byte a row
			byte[] glyphs = new byte[index.length() * FONT_SIZE];
			BufferedImage img = new BufferedImage(8, FONT_SIZE, BufferedImage.TYPE_INT_RGB);
			for (int p = 0; p < index.length(); p++) {
				Graphics2D g = img.createGraphics();
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
				g.setColor(Color.BLACK);
				g.fillRect(0, 0, 8, FONT_SIZE);
				g.setColor(Color.WHITE);
				g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 13));
				// The baseline is at row 12 of the 16-row cell. Anything wider than 8 pixels or
				// below row 15 is cut off.
				g.drawString(String.valueOf(index.charAt(p)), 0, 12);
				g.dispose();
				for (int y = 0; y < FONT_SIZE; y++)
					for (int x = 0; x < 8; x++)
						if ((img.getRGB(x, y) & 0xff) > 127)
							glyphs[p * FONT_SIZE + y] |= 0x80 >> x;
			}
			d.writeInt(glyphs.length);
			d.write(glyphs);
		}));
		// The loop starts at 1 because the font is entry 0, so entry i holds table i.
		for (int i = 1; i < t.length; i++) {
			String[] table = t[i];
			entries.add(bytes(d -> {
				d.writeShort(table.length);
				int end = 0;
				for (String s : table)
					d.writeShort(end += s.getBytes("UTF-8").length);
				for (String s : table)
					d.write(s.getBytes("UTF-8"));
			}));
		}
		pack("text", 5, entries);
	}

	// ------------------------------------------------------------------ maps

	static final int TILE = 32;

	static class Script {
		int type, x, y;

		Script(int type, int x, int y) {
			this.type = type;
			this.x = x;
			this.y = y;
		}
	}

	/**
	 * One layer: picture packs, 32×32 tiles, the cells, the map objects, the property layer and the scripts. floorRow
	 * &lt; 0: no floor; the floor is solid (property 3, tile 1) but for a pit in columns pit to pit + 2; a ledge
	 * (ledge &gt;= 0) is solid too. arena: one map object, the floor block (picture 13) past the map's end.
	 */
	static byte[] layer(String[] pics, int w, int h, int floorRow, int pit, int ledge, boolean arena,
			List<Script> scripts) throws IOException {
		return bytes(d -> {
			d.writeShort(pics.length);
			for (String p : pics)
				utf(d, p);
			d.writeShort(TILE);
			d.writeShort(TILE);
			d.writeShort(w);
			d.writeShort(h);
			for (int i = 0; i < w * h; i++)
				d.writeByte(floor(i, w, floorRow, pit, ledge) ? 1 : 0);
			d.writeShort(arena ? 1 : 0);
			if (arena) {
				d.writeByte(-14);
				d.writeByte(0);
				// The floor block starts 3 tiles past the map's end. For 162 columns that is x
				// 5280, with y 640 for 20 rows.
				d.writeShort(w * TILE + 3 * TILE);
				d.writeShort(h * TILE);
				d.write(new byte[3]);
			}
			for (int i = 0; i < w * h; i++)
				d.writeByte(floor(i, w, floorRow, pit, ledge) ? 3 : 0);
			d.writeShort(scripts.size());
			for (Script s : scripts) {
				utf(d, String.valueOf(s.type));
				d.writeShort(s.x);
				d.writeShort(s.y);
				d.writeShort(0);
			}
		});
	}

	static final int FLOOR_ROW = 14, ROWS = 20, FLOOR_Y = FLOOR_ROW * TILE, PIT = 50, LEDGE_ROW = 9;

	/**
	 * The boss arenas (stages 2 and 5): ClassicGame.enterBossBattle shows a 240-pixel battle band that ends at the
	 * map's end and holds the player; the bosses stand at fixed x about it (BaoLong at its middle, 5048, its hands
	 * 120 on either side). A map 162 tiles wide puts the band at 4944-5184.
	 */
	static final int BOSS_COLUMNS = 162;

	/**
	 * whether cell i of a layer w wide is floor: past every flag, a pit three tiles wide lets the player fall off; a
	 * ledge three tiles wide from column ledge
	 */
	static boolean floor(int i, int w, int floorRow, int pit, int ledge) {
		// Cells are row-major, so i = row × w + column.
		int column = i % w, row = i / w;
		if (ledge >= 0 && row == LEDGE_ROW && column >= ledge && column < ledge + 3)
			return true;
		// Columns pit to pit + 2 are open. With PIT 50 that is x 1600 to 1695.
		return floorRow >= 0 && row >= floorRow && (column < pit || column > pit + 2);
	}

	/**
	 * World 0's guide levels (ClassicGame.initGuide), as type and x pairs, the flag last. PrimerGuide_1..4 stop the
	 * player at fixed x until it has done what they wait for; what that needs stands before each stop, respawn points
	 * (601) past it. 1: a tip at 468, fire (box 507) at 590, a tip at the vines at 1000. 2: a tip at 1754, the dragon
	 * killed at 2189. 3: a tip at 1380, big (box 509) at 1555. 4: a tip at 395, ice (box 508) at 533, tips at 2100 and,
	 * needing ice again (a second box 508), at 2276.
	 */
	static final int[][] GUIDES = {
			{ 601, 240, 401, 300, 501, 380, 504, 450, 507, 530, 601, 560, 101, 780, 302, 960, 402, 960, 337, 1080,
					602, 1300 },
			{ 601, 240, 402, 600, 502, 900, 505, 1200, 601, 1800, 129, 2000, 602, 2400 },
			{ 601, 240, 503, 700, 506, 900, 509, 1470, 601, 1600, 602, 1800 },
			{ 601, 240, 401, 320, 508, 465, 601, 600, 601, 2150, 508, 2190, 602, 2500 } };

	/** the script types that each level shows besides its respawn point and flag (every type appears somewhere) */
	static int[] zoo(int world, int stage) {
		if (world == 0)
			return stage == 4 ? new int[] { 101, 102, 301, 302 } : new int[] { 103, 104 };
		// worlds 1-3: monsters, organs, platforms, vines and the river, spread over the 18 levels
		List<Integer> all = new ArrayList<>();
		for (int t = 105; t <= 130; t++)
			all.add(t);
		for (int t = 303; t <= 309; t++)
			all.add(t);
		for (int t = 311; t <= 343; t++)
			all.add(t);
		// Levels run from 0 to 17. all holds 66 types (105-130, 303-309 and 311-343), and taking
		// every 18th gives each type to exactly one level: level 0 gets indices 0, 18, 36 and 54,
		// and level 17 gets 17, 35 and 53.
		int level = (world - 1) * 6 + stage;
		List<Integer> mine = new ArrayList<>();
		for (int i = level; i < all.size(); i += 18)
			mine.add(all.get(i));
		int[] r = new int[mine.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = mine.get(i);
		return r;
	}

	/** a script on the floor; stars and boxes 100 pixels above it */
	static Script thing(int type, int x) {
		// Types 401-509 stand at y 348. All other types stand on the floor line at y 448.
		return new Script(type, x, type >= 401 && type <= 509 ? FLOOR_Y - 100 : FLOOR_Y);
	}

	static void maps() throws IOException {
		// singlemap_0x: entry 0 a background layer, then a player layer per level that uses the pack
		String[] singles = { "singlemap_01", "singlemap_02", "singlemap_03", "singlemap_04" };
		Map<String, List<byte[]>> singleEntries = new TreeMap<>();
		for (int p = 0; p < 4; p++) {
			List<byte[]> e = new ArrayList<>();
			e.add(layer(new String[] { "map_far_" + (p + 1) }, 30, 15, -1, PIT, -1, false, new ArrayList<>()));
			singleEntries.put(singles[p], e);
		}
		for (int world = 0; world < 4; world++) {
			List<byte[]> nesting = new ArrayList<>();
			for (int stage = 0; stage < 6; stage++) {
				// World 0 stages 0-5 use singlemap packs 2, 1, 0, 3, 0 and 0. The other worlds use
				// pack world.
				int pack = world == 0 ? new int[] { 3, 2, 1, 4, 1, 1 }[stage] - 1 : world;
				boolean boss = stage == 2 || stage == 5;
				// the guide levels as their guides need them; elsewhere the things from x 700 on and the flag at 1500
				boolean guide = world == 0 && stage < 4;
				int[] things = guide ? GUIDES[stage] : new int[] { 601, 300 };
				List<Script> s = new ArrayList<>();
				for (int i = 0; i < things.length; i += 2)
					s.add(thing(things[i], things[i + 1]));
				if (!guide) {
					int[] zoo = zoo(world, stage);
					for (int i = 0; i < zoo.length; i++)
						s.add(thing(zoo[i], 700 + 80 * i));
					s.add(thing(602, 1500));
				}
				// the pit: past the flag
				int flag = s.get(s.size() - 1).x;
				// A flag at 2400 puts the pit at column 75 + 8 = 83 and the map at 100 wide. A
				// flag at 1500 or less keeps the pit at 50 in a 60-wide map.
				int pit = flag > 1500 ? flag / TILE + 8 : PIT;
				int w = boss ? BOSS_COLUMNS : pit > 56 ? 100 : 60;
				// the arena: a fire box over the player's place (the map's end less 120), whose fire balls hurt the
				// bosses, but for BeastBoss (world 3 stage 2), whose segments are stomped and whose player jumps from
				// there; in world 0 stage 2 a ledge under HuWang's place while it calls its tigers (5150, 305)
				if (boss && !(world == 3 && stage == 2))
					s.add(thing(507, w * TILE - 120));
				// 5150 / 32 is 156 in integer division, so the ledge is columns 155-157 on row 9.
				int ledge = world == 0 && stage == 2 ? 5150 / TILE - 1 : -1;
				List<byte[]> entries = singleEntries.get(singles[pack]);
				// This is the index the new layer receives. Entry 0 is the background, so mid is
				// at least 1, and it is stored as a byte.
				int mid = entries.size();
				entries.add(layer(new String[] { "map_pic_" + (pack + 1) }, w, ROWS, FLOOR_ROW, pit, ledge, boss, s));
				nesting.add(new byte[] { 0, 3, 0, 0, (byte) mid });
			}
			pack("nestingmap_0" + (world + 1), 5, nesting);
		}
		// The single packs are written only after every world has added its layers to them.
		for (String p : singles)
			pack(p, 5, singleEntries.get(p));
		// mini games: no tiles, a screen and a half high or wide: 1 climbs, 2 descends, 3 runs (two layers, both scrolled)
		List<byte[]> mini = new ArrayList<>();
		mini.add(layer(new String[] { "mini_pic" }, 30, 15, -1, PIT, -1, false, List.of(new Script(401, 400, 300))));
		mini.add(layer(new String[] { "mini_pic" }, 30, 15, -1, PIT, -1, false, List.of(new Script(401, 400, 300))));
		pack("minimap", 5, mini);
		List<byte[]> mini3 = new ArrayList<>();
		mini3.add(layer(new String[] { "mini_pic" }, 40, 15, -1, PIT, -1, false, List.of(new Script(401, 600, 300))));
		mini3.add(layer(new String[] { "mini_pic" }, 40, 15, -1, PIT, -1, false, new ArrayList<>()));
		pack("minisinglemap", 5, mini3);
		List<byte[]> nesting3 = new ArrayList<>();
		nesting3.add(new byte[] { 0, 2, 0, 1 });
		pack("nestingmap_mini_03", 5, nesting3);
	}
}
