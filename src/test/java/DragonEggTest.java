/*
 * Drives the dragon egg block and its entity through the World stub, checking one behaviour per
 * test: falling like sand, display particles, teleporting on a left click, launching the user into
 * a dragon on use, and how the unlaunched egg entity moves. Each test gets its own world and
 * player, because JUnit makes a new instance for every test method.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class DragonEggTest {
	private final World world = new World();
	private final EntityPlayer player = new EntityPlayer(world);
	private final int egg = Block.dragonEgg.blockID;

	/**
	 * Advances the world one game step at a time, so scheduled block updates fire only once their
	 * due tick is reached.
	 */
	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.tick();
		}
	}

	@Test
	public void fallsLikeSand() {
		world.setBlock(0, 60, 0, 1);
		world.setBlock(0, 64, 0, egg);
		// Within three ticks the egg must leave its cell and become a falling entity.
		tick(3);
		assertEquals(0, world.getBlockId(0, 64, 0));
		assertTrue(world.entities.get(0) instanceof EntityFallingBlock);
		tick(30);
		// A falling block lands in the first cell that has a solid block under it, here stone at
		// 60, so the egg rests at 61.
		assertEquals(egg, world.getBlockId(0, 61, 0));
		// Below y 32 the cube around it is not all in the world, so it moves at once.
		world.setBlock(5, 3, 0, 1);
		world.setBlock(5, 10, 0, egg);
		tick(3);
		assertEquals(egg, world.getBlockId(5, 4, 0));
		assertTrue(world.entities.isEmpty());
		// Clears the support with a notify so the egg gets a neighbour change; cells under y 0
		// read as air, so the egg is expected at neither y 4 nor y 0.
		world.setBlockAndMetadataWithNotify(5, 3, 0, 0, 0);
		tick(3);
		assertEquals(0, world.getBlockId(5, 4, 0));
		assertEquals(0, world.getBlockId(5, 0, 0));
	}

	@Test
	public void displayTickMakesTwoPortalParticles() {
		Block.dragonEgg.displayTick(world, 0, 64, 0, world.rand);
		assertEquals(Arrays.asList("portal", "portal"), world.effects);
	}

	// Fills the egg's reach around 0 64 0 with id and counts the eggs in it that kept metadata 5.
	private int fillReach(int id) {
		// The reach is 15 cells either way on x and z and 7 either way on y around 0 64 0, giving
		// 31 by 15 by 31 cells.
		int eggs = 0;
		for (int x = -15; x <= 15; x++) {
			for (int y = 57; y <= 71; y++) {
				for (int z = -15; z <= 15; z++) {
					if (world.getBlockId(x, y, z) != egg) {
						world.setBlock(x, y, z, id);
					} else if (world.getBlockMetadata(x, y, z) == 5) {
						eggs++;
					}
				}
			}
		}
		return eggs;
	}

	@Test
	public void teleportsOnLeftClickToAirWithinReach() {
		world.setBlockAndMetadataWithNotify(0, 64, 0, egg, 5);
		// With every cell in reach solid, a left click finds no air to go to and leaves the egg in
		// place.
		fillReach(1);
		Block.dragonEgg.onBlockClicked(world, 0, 64, 0, player);
		assertEquals(egg, world.getBlockId(0, 64, 0));
		fillReach(0);
		// On a remote world the click must not move the egg either.
		world.isRemote = true;
		Block.dragonEgg.onBlockClicked(world, 0, 64, 0, player);
		assertEquals(egg, world.getBlockId(0, 64, 0));
		world.isRemote = false;
		Block.dragonEgg.onBlockClicked(world, 0, 64, 0, player);
		assertEquals(0, world.getBlockId(0, 64, 0));
		// Exactly one egg with metadata 5 is in reach afterwards, so the teleport keeps the egg's
		// metadata.
		assertEquals(1, fillReach(0));
		assertEquals(2, Collections.frequency(world.effects, "mob.endermen.portal"));
	}

	@Test
	public void launchesUserOnUseIntoAFriendlyDragon() {
		// The dragon is expected to face the other way from the player, 30 + 180 = 210.
		player.rotationYaw = 30f;
		world.setBlock(0, 64, 0, egg);
		assertTrue(Block.dragonEgg.onBlockActivated(world, 0, 64, 0, player));
		assertEquals(0, world.getBlockId(0, 64, 0));
		tick(1);
		// After one tick the player rides the launched entity, kept here to check later that it is
		// gone.
		Entity launched = player.ridingEntity;
		double y = player.posY;
		tick(1);
		assertTrue(player.posY > y);
		tick(30);
		EntityDragon dragon = (EntityDragon) player.ridingEntity;
		assertTrue(dragon.friendly);
		assertEquals(210f, dragon.rotationYaw, 0f);
		assertSame(player, dragon.riddenByEntity);
		assertFalse(world.entities.contains(launched));
	}

	@Test
	public void unlaunchedEggEntitySlowsAndNeverExpires() {
		EntityDragonEgg entity = new EntityDragonEgg(world, player, 0.5, 64.5, 0.5);
		entity.motionX = 1;
		world.spawnEntityInWorld(entity);
		tick(1);
		// One tick scales the horizontal motion by 0.9, from 1 to 0.9.
		assertEquals(0.9, entity.motionX, 1e-9);
		tick(150);
		// After 151 ticks the entity is still alive.
		assertFalse(entity.isDead);
	}
}
