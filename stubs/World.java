// Stand-in for the host game's World.
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class World {
	public final Random rand = new Random();
	public boolean isRemote;
	public final List<Entity> entities = new ArrayList<>();
	// Names of the particles, sounds and explosions made, in order.
	public final List<String> effects = new ArrayList<>();
	private final Map<List<Integer>, int[]> blocks = new HashMap<>();
	private final List<int[]> updates = new ArrayList<>();
	private int time;

	private int[] cell(int x, int y, int z) {
		int[] c = blocks.get(Arrays.asList(x, y, z));
		return y < 0 || y > 127 || c == null ? new int[2] : c;
	}

	public int getBlockId(int x, int y, int z) {
		return cell(x, y, z)[0];
	}

	public int getBlockMetadata(int x, int y, int z) {
		return cell(x, y, z)[1];
	}

	public void setBlock(int x, int y, int z, int id) {
		put(x, y, z, id, 0);
	}

	public void setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
		put(x, y, z, id, meta);
		int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
		for (int[] s : sides) {
			Block b = Block.blocksList[getBlockId(x + s[0], y + s[1], z + s[2])];
			if (b != null) {
				b.onNeighborBlockChange(this, x + s[0], y + s[1], z + s[2], id);
			}
		}
	}

	private void put(int x, int y, int z, int id, int meta) {
		blocks.put(Arrays.asList(x, y, z), new int[] {id, meta});
		if (Block.blocksList[id] != null) {
			Block.blocksList[id].onBlockAdded(this, x, y, z);
		}
	}

	public void scheduleBlockUpdate(int x, int y, int z, int id, int delay) {
		updates.add(new int[] {x, y, z, id, time + delay});
	}

	/**
	 * Checks only the height range, so any x and z count as loaded, unlike the host game's World,
	 * which also needs the chunks to exist.
	 */
	public boolean isAreaLoaded(int x1, int y1, int z1, int x2, int y2, int z2) {
		return y1 >= 0 && y2 <= 127;
	}

	public void spawnEntityInWorld(Entity entity) {
		entities.add(entity);
	}

	/**
	 * Only records the name; nothing is drawn, unlike the host game.
	 */
	public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz) {
		effects.add(name);
	}

	public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch) {
		effects.add(name);
	}

	// Breaks no blocks.
	public void createExplosion(Entity source, double x, double y, double z, float strength) {
		effects.add("explosion");
	}

	// One step of the host's game loop: due block updates, then living entities with their riders.
	public void tick() {
		time++;
		for (int[] u : new ArrayList<>(updates)) {
			if (u[4] <= time && updates.remove(u) && getBlockId(u[0], u[1], u[2]) == u[3]) {
				Block.blocksList[u[3]].updateTick(this, u[0], u[1], u[2], rand);
			}
		}
		for (Entity e : new ArrayList<>(entities)) {
			if (!e.isDead) {
				e.onUpdate();
				if (e.riddenByEntity != null) {
					e.riddenByEntity.setPosition(e.posX, e.posY + e.getMountedYOffset(), e.posZ);
				}
			}
		}
		entities.removeIf(e -> e.isDead);
	}
}
