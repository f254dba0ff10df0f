/*
 * Builds one scoreboard at plugin start with a team for each rank and reads each team's prefix
 * from the config. Each player is given the team of their highest rank permission. onEnable writes
 * the default prefixes, creates the teams, registers the join listener and the tablist command,
 * and places players already online. onJoin does the same for each newcomer, and both paths rely
 * on the scoreboard field being filled first.
 */
package main;

import main.cmds.cmd_tablist;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class main_2 extends JavaPlugin implements Listener{

	/**
	 * Shared by every online player. It is set only in onEnable, before the listener is registered
	 * or setPrefix is called.
	 */
	Scoreboard sb;
	public void onEnable() {
		// With copyDefaults on, saveConfig writes each default below into the file only where the
		// key is missing, so prefixes the server owner has edited are kept.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("rank.Owner", "§4Owner §8● §7");
		getConfig().addDefault("rank.CoOwner", "§4CoOwner §8● §7");
		getConfig().addDefault("rank.Administrator", "§4Admin §8● §7");
		getConfig().addDefault("rank.Developer", "§3Dev §8● §7");
		getConfig().addDefault("rank.SrModerator", "§cSrMod §8● §7");
		getConfig().addDefault("rank.Moderator", "§cMod §8● §7");
		getConfig().addDefault("rank.Supporter", "§bSup §8● §7");
		getConfig().addDefault("rank.Content", "§3Content §8● §7");
		getConfig().addDefault("rank.Builder", "§eBuilder §8● §7");
		getConfig().addDefault("rank.YouTuber", "§5YTber §8● §7");
		getConfig().addDefault("rank.Premium+", "§ePrem§c+ §8● §7");
		getConfig().addDefault("rank.Elite", "§dElite §8● §7");
		getConfig().addDefault("rank.Premium", "§6Prem §8● §7");
		getConfig().addDefault("rank.Spieler", "§7Spieler §8● §7");
		saveConfig();
		// Numeric prefixes order the teams by rank in the tab list
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		sb.registerNewTeam("00000Owner");
		sb.registerNewTeam("00001CoOwner");
		sb.registerNewTeam("00002Admin");
		sb.registerNewTeam("00003Dev");
		sb.registerNewTeam("00004SrMod");
		sb.registerNewTeam("00005Mod");
		sb.registerNewTeam("00006Sup");
		sb.registerNewTeam("00007Content");
		sb.registerNewTeam("00008Builder");
		sb.registerNewTeam("00009YouTuber");
		sb.registerNewTeam("00010Premium+");
		sb.registerNewTeam("00011Elite");
		sb.registerNewTeam("00012Premium");
		sb.registerNewTeam("00013Spieler");
		// getString returns the file's value when present and otherwise the default added above,
		// so each team gets a prefix.
		sb.getTeam("00000Owner").setPrefix(getConfig().getString("rank.Owner"));
		sb.getTeam("00001CoOwner").setPrefix(getConfig().getString("rank.CoOwner"));
		sb.getTeam("00002Admin").setPrefix(getConfig().getString("rank.Administrator"));
		sb.getTeam("00003Dev").setPrefix(getConfig().getString("rank.Developer"));
		sb.getTeam("00004SrMod").setPrefix(getConfig().getString("rank.SrModerator"));
		sb.getTeam("00005Mod").setPrefix(getConfig().getString("rank.Moderator"));
		sb.getTeam("00006Sup").setPrefix(getConfig().getString("rank.Supporter"));
        sb.getTeam("00007Content").setPrefix(getConfig().getString("rank.Content"));
        sb.getTeam("00008Builder").setPrefix(getConfig().getString("rank.Builder"));
        sb.getTeam("00009YouTuber").setPrefix(getConfig().getString("rank.YouTuber"));
        sb.getTeam("00010Premium+").setPrefix(getConfig().getString("rank.Premium+"));
        sb.getTeam("00011Elite").setPrefix(getConfig().getString("rank.Elite"));
        sb.getTeam("00012Premium").setPrefix(getConfig().getString("rank.Premium"));
        sb.getTeam("00013Spieler").setPrefix(getConfig().getString("rank.Spieler"));
        // Players who were already online when the plugin was enabled get no join event, so the
        // loop below places them.
        Bukkit.getPluginManager().registerEvents(this , this);
        for(Player p : Bukkit.getOnlinePlayers())
        {
               setPrefix(p);
        }
        // getCommand finds only commands declared in the plugin's descriptor file.
        getCommand("tablist").setExecutor(new cmd_tablist());
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
	       // Each join places the newcomer and pushes the scoreboard to everyone, so players
	       // already online see the new arrival's prefix too.
	       setPrefix(e.getPlayer());
	                        
	}                       
                                
	// Puts the player into the team of the highest rank they hold
	private void setPrefix(Player p)

	{

	                                       String team = "";

	                                       // Checks run from the highest rank down and the first
	                                       // match wins. A player holding both sidepvp.admin and
	                                       // sidepvp.mod lands in 00002Admin, and one with none of
	                                       // these permissions falls through to 00013Spieler.
	                                       if(p.hasPermission("sidepvp.owner")){

	                                                     team = "00000Owner";

	                                       }else if(p.hasPermission("sidepvp.coowner")){

	                                                     team = "00001CoOwner";

	                                       }else if(p.hasPermission("sidepvp.admin")){

	                                                     team = "00002Admin";

	                                       }else if(p.hasPermission("sidepvp.dev")){

	                                                     team = "00003Dev";

	                                       }else if(p.hasPermission("sidepvp.srmod")){

	                                                     team = "00004SrMod";

	                                       }else if(p.hasPermission("sidepvp.mod")){

	                                                     team = "00005Mod";

	                                       }else if(p.hasPermission("sidepvp.sup")){

	                                                     team = "00006Sup";

	                                       }else if(p.hasPermission("sidepvp.content")){

	                                                     team = "00007Content";

	                                       }else if(p.hasPermission("sidepvp.builder")){

	                                                     team = "00008Builder";

	                                       }else if(p.hasPermission("sidepvp.yt")){

	                                                     team = "00009YouTuber";

	                                       }else if(p.hasPermission("sidepvp.p+")){

	                                                     team = "00010Premium+";

	                                       }else if(p.hasPermission("sidepvp.elite")){

	                                                     team = "00011Elite";

	                                       }else if(p.hasPermission("sidepvp.p")){

	                                                     team = "00012Premium";

	                                       }else{

	                                                     team = "00013Spieler";

	                                       }

	                                       // On one scoreboard an entry belongs to at most one
	                                       // team, so adding the player moves them out of any
	                                       // earlier rank team.
	                                       sb.getTeam(team).addPlayer(p);

	                                       // The display name becomes the team prefix followed by
	                                       // the plain name, so a player holding sidepvp.mod shows
	                                       // the Mod prefix before their name.
	                                       p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());

	                                       // Each online player is switched to the shared
	                                       // scoreboard so the teams and prefixes appear in every
	                                       // tab list. Repeating this on each call is harmless
	                                       // because it is the same scoreboard object.
	                                       for(Player all : Bukkit.getOnlinePlayers())

	                                       {

	                                                     all.setScoreboard(sb);

	                                       }

	}	
}
