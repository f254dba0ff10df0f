/*
 * Handles the tablist command by showing a player a framed chat banner, a sound and an on-screen
 * title; a sender that is not a player gets nothing.
 */
package main.cmds;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_tablist implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if(sender instanceof Player){
			Player p = (Player)sender;
			p.sendMessage("§7§m==========§4Tablist§7§m==========");
			p.sendMessage("");
			p.sendMessage("§cTablist by Plexor");
			p.sendMessage("");
			p.sendMessage("§7§m==========§4Tablist§7§m==========");
			p.playSound(p.getLocation(), Sound.WITHER_DEATH, 100, 100);
			p.sendTitle("§cPlugin von §4Plexor", "");
		}
		// Returning true in every case means the server never prints the command's usage text.
		return true;
	}

}
