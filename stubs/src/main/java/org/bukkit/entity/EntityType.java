/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.entity;

public enum EntityType {
	BLAZE(Blaze.class), CAVE_SPIDER(CaveSpider.class), CHICKEN(Chicken.class), COW(Cow.class),
	CREEPER(Creeper.class), ENDER_DRAGON(EnderDragon.class), ENDERMAN(Enderman.class), GHAST(Ghast.class),
	GIANT(Giant.class), MAGMA_CUBE(MagmaCube.class), MUSHROOM_COW(MushroomCow.class), PIG(Pig.class),
	PIG_ZOMBIE(PigZombie.class), SHEEP(Sheep.class), SILVERFISH(Silverfish.class), SKELETON(Skeleton.class),
	SLIME(Slime.class), SNOWMAN(Snowman.class), SPIDER(Spider.class), SQUID(Squid.class),
	VILLAGER(Villager.class), WOLF(Wolf.class), ZOMBIE(Zombie.class), OCELOT(Ocelot.class),
	IRON_GOLEM(IronGolem.class);

	private final Class<? extends Entity> entityClass;

	EntityType(Class<? extends Entity> entityClass) {
		this.entityClass = entityClass;
	}

	/** A new mob of this type, in no world yet. */
	public Entity create() {
		try {
			return entityClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
