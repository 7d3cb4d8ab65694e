/*
 * Implements a block that falls like sand when unsupported, teleports to a random empty nearby
 * spot when clicked, and when activated becomes a launched entity that carries the player. Placing
 * the block or changing a neighbour schedules an update tickRate() ticks later, and updateTick
 * then runs tryToFall. Both the idle display and the teleport emit portal particles.
 */
import java.util.Random;

public class DragonEggBlock extends Block {

	public DragonEggBlock(int id, int tex) {
		super(id, tex, Material.dragonEgg);
	}

	@Override
	public void displayTick(World world, int x, int y, int z, Random random) {
		// Each display tick spawns two particles, each within half a block of the block centre on
		// every axis and with velocity components between -1 and 1.
		for (int l = 0; l < 2; l++) {
			double px = x + 0.5 + (world.rand.nextDouble() - 0.5);
			double py = y + 0.5 + (world.rand.nextDouble() - 0.5);
			double pz = z + 0.5 + (world.rand.nextDouble() - 0.5);
			double ox = (world.rand.nextDouble() - 0.5) * 2d;
			double oy = (world.rand.nextDouble() - 0.5) * 2d;
			double oz = (world.rand.nextDouble() - 0.5) * 2d;
			world.spawnParticle("portal", px, py, pz, ox, oy, oz);
		}
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int unused) {
		world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		tryToFall(world, x, y, z);
	}

	private void tryToFall(World world, int x, int y, int z) {
		// fall only if the space below is free and above the bottom of the world
		if (BlockSand.canFallBelow(world, x, y - 1, z) && y >= 0) {
			byte radius = 32;
			// With a 32-block region loaded around the block, a falling entity is spawned.
			// Otherwise, or when fallInstantly is set, the block is removed and placed directly at
			// its landing spot.
			if (!BlockSand.fallInstantly && world.isAreaLoaded(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius)) {
				EntityFallingBlock fallingBlock = new EntityFallingBlock(world, x + 0.5, y + 0.5, z + 0.5, blockID);
				world.spawnEntityInWorld(fallingBlock);
			} else {
				world.setBlock(x, y, z, 0);
				// move down to the lowest free position of the column
				for (; BlockSand.canFallBelow(world, x, y - 1, z) && y > 0; --y) {
					;
				}
				// If the column runs down to y 0, the block is not placed again.
				if (y > 0) {
					world.setBlock(x, y, z, blockID);
				}
			}
		}
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) {
		activate(world, x, y, z, player);
		// Returning true reports the activation as handled.
		return true;
	}

	@Override
	public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
		teleportRandom(world, x, y, z);
	}

	private void teleportRandom(World world, int x, int y, int z) {
		// Does nothing if this position no longer holds the block, or when running on the client
		// side.
		if (world.getBlockId(x, y, z) != blockID) {
			return;
		}
		if (world.isRemote) {
			return;
		}
		// Tries up to 1000 random candidates: each axis offset is nextInt(n) - nextInt(n), so x
		// and z range from -15 to 15 and y from -7 to 7. The first empty position wins. If none is
		// found, the block stays where it is.
		for (int l = 0; l < 1000; l++) {
			int tx = (x + world.rand.nextInt(16)) - world.rand.nextInt(16);
			int ty = (y + world.rand.nextInt(8)) - world.rand.nextInt(8);
			int tz = (z + world.rand.nextInt(16)) - world.rand.nextInt(16);
			if (world.getBlockId(tx, ty, tz) != 0) {
				continue;
			}
			// The new block is set before the old one is cleared, so the metadata can still be
			// read from the old position.
			world.setBlockAndMetadataWithNotify(tx, ty, tz, blockID, world.getBlockMetadata(x, y, z));
			world.setBlock(x, y, z, 0);
			for (int l1 = 0; l1 < 200; l1++) {
				double fraction = world.rand.nextDouble();
				float ox = (world.rand.nextFloat() - 0.5f) * 0.2f;
				float oy = (world.rand.nextFloat() - 0.5f) * 0.2f;
				float oz = (world.rand.nextFloat() - 0.5f) * 0.2f;
				// Each particle lies a fraction 0..1 of the way from the new position back
				// to the old one.
				double px = tx + (x - tx) * fraction + (world.rand.nextDouble() - 0.5d) + 0.5d;
				double py = ty + (y - ty) * fraction + world.rand.nextDouble() - 0.5d;
				double pz = tz + (z - tz) * fraction + (world.rand.nextDouble() - 0.5d) + 0.5d;
				world.spawnParticle("portal", px, py, pz, ox, oy, oz);
			}
			world.playSoundEffect(tx, ty, tz, "mob.endermen.portal", 1.0F, 1.0F);
			world.playSoundEffect(x, y, z, "mob.endermen.portal", 1.0F, 1.0F);
			return;
		}
	}

	private void activate(World world, int x, int y, int z, EntityPlayer player) {
		// The entity is launched upward before the block is removed. The power-2 explosion is
		// centred one block below and attributed to the player.
		EntityDragonEgg ent = new EntityDragonEgg(world, player, x + 0.5f, y + 0.5f, z + 0.5f);
		ent.launch();
		world.setBlock(x, y, z, 0);
		world.spawnEntityInWorld(ent);
		world.createExplosion(player, x, y - 1, z, 2.0f);
	}

	@Override
	public int tickRate() {
		return 3;
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public int getRenderType() {
		return 27;
	}
}
