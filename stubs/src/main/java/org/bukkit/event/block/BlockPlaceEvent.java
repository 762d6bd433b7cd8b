// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPlaceEvent extends BlockEvent {

	public BlockPlaceEvent(Block placedBlock) {
		super(placedBlock);
	}
}
