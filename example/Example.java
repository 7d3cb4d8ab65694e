// Plays the host game's part: the egg falls, shows particles, teleports and launches the player onto a dragon.
import java.util.Arrays;

public class Example {
	public static void main(String[] args) {
		World world = new World();
		EntityPlayer player = new EntityPlayer(world);
		player.rotationYaw = 30f;
		Block egg = Block.dragonEgg;
		world.setBlock(0, 60, 0, 1);
		world.setBlock(0, 64, 0, egg.blockID);
		do {
			world.tick();
		} while (world.getBlockId(0, 64, 0) != 0 || !world.entities.isEmpty());
		int[] at = find(world);
		System.out.println("landed at " + Arrays.toString(at));
		egg.displayTick(world, at[0], at[1], at[2], world.rand);
		System.out.println("particles: " + world.effects);
		egg.onBlockClicked(world, at[0], at[1], at[2], player);
		at = find(world);
		System.out.println("left click: teleported to " + Arrays.toString(at));
		egg.onBlockActivated(world, at[0], at[1], at[2], player);
		while (!(player.ridingEntity instanceof EntityDragon dragon)) {
			world.tick();
			System.out.printf("player at height %.2f%n", player.posY);
		}
		System.out.println("dragon friendly " + dragon.friendly + ", yaw " + dragon.rotationYaw + " (player " + player.rotationYaw + "), ridden by player "
				+ (dragon.riddenByEntity == player));
	}

	// Where the egg block stands within the reach of a teleport.
	private static int[] find(World world) {
		for (int i = 0; i < 31 * 128 * 31; i++) {
			int[] at = {i % 31 - 15, i / 31 % 128, i / 31 / 128 - 15};
			if (world.getBlockId(at[0], at[1], at[2]) == Block.dragonEgg.blockID) {
				return at;
			}
		}
		return null;
	}
}
