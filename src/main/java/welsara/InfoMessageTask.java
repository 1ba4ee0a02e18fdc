package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class InfoMessageTask
  extends BaseTask
{
  @Override
  public void run()
  {
    String version = this.plugin.getVersionString();
    if (version == null) {
      throw new NullPointerException(strings[0]);
    }
    String shortVersion = version.substring(0, 4);
    
    CommandUtils.sendMessage(this, strings[1] + shortVersion + strings[2]);
    CommandUtils.sendMessage(this, strings[3]);
    CommandUtils.sendMessage(this, strings[4]);
    
    String[] firstEntries = new String[] { strings[5], strings[6], strings[7], strings[8] };
    List<String> firstLines = new ArrayList<>(firstEntries.length);
    for (String entry : firstEntries) {
      firstLines.add(strings[9] + entry);
    }
    CommandUtils.sendMessage(this, ListFactory.joinToString(firstLines, strings[10], null, null, 0, null, null, 62, null));
    
    CommandUtils.sendMessage(this, strings[11]);
    String[] secondEntries = new String[] { strings[12], strings[13], strings[14], strings[15], strings[16], strings[17], strings[18], strings[19], strings[20], strings[21], strings[22], strings[23], strings[24], strings[25], strings[26], strings[27], strings[28], strings[29], strings[30], strings[31], strings[32], strings[33], strings[34] };
    List<String> secondLines = new ArrayList<>(secondEntries.length);
    for (String entry : secondEntries) {
      secondLines.add(strings[35] + entry);
    }
    CommandUtils.sendMessage(this, ListFactory.joinToString(secondLines, strings[36], null, null, 0, null, null, 62, null));
  }
  
  public InfoMessageTask(@NotNull PluginBridge plugin)
  {
    super(plugin);
  }
  
  private static String[] strings;
  
  static
  {
    initStrings();
  }
  
  private static final void initStrings()
  {
    strings = new String[] { StringDecoder.decode("", -2103307164), StringDecoder.decode("", 1951218938), StringDecoder.decode("", 145912792), StringDecoder.decode("", -980888902), StringDecoder.decode("", -1589158262), StringDecoder.decode("", 1595967644), StringDecoder.decode("", 390213604), StringDecoder.decode("", -1865833919), StringDecoder.decode("", 756225653), StringDecoder.decode("", 848634945), StringDecoder.decode("", 163065561), StringDecoder.decode("", 2097484685), StringDecoder.decode("", 2088366968), StringDecoder.decode("", -941116367), StringDecoder.decode("", 1471189306), StringDecoder.decode("", 299793187), StringDecoder.decode("", -1410965553), StringDecoder.decode("", 206494473), StringDecoder.decode("", 1574716811), StringDecoder.decode("", 776587946), StringDecoder.decode("", 1738916179), StringDecoder.decode("", -560697593), StringDecoder.decode("", -381769008), StringDecoder.decode("", -812894039), StringDecoder.decode("", 258408864), StringDecoder.decode("", -547758877), StringDecoder.decode("", 2041012660), StringDecoder.decode("", -1432337953), StringDecoder.decode("", 433535919), StringDecoder.decode("", 908616256), StringDecoder.decode("", 5685035), StringDecoder.decode("", -597388170), StringDecoder.decode("", -1986308117), StringDecoder.decode("", -1243244041), StringDecoder.decode("", -294276482), StringDecoder.decode("", -1616149164), StringDecoder.decode("", -1530704005), StringDecoder.decode("", 1768229263), StringDecoder.decode("", 1201692608), StringDecoder.decode("", 2108334862), StringDecoder.decode("", 776109518), StringDecoder.decode("", -782612910), StringDecoder.decode("", 769790327), StringDecoder.decode("", -1663366829), StringDecoder.decode("", -455093135), StringDecoder.decode("", 1662609743), StringDecoder.decode("", -1544267596), StringDecoder.decode("", -2084026420), StringDecoder.decode("", 1964175207), StringDecoder.decode("", -1332186527), StringDecoder.decode("", -921428016), StringDecoder.decode("", -755637500), StringDecoder.decode("", -507074738), StringDecoder.decode("", -625505267), StringDecoder.decode("", -1289942252), StringDecoder.decode("", 1692337352), StringDecoder.decode("", 334958842), StringDecoder.decode("", 1889310391), StringDecoder.decode("", 1987641841), StringDecoder.decode("", -864724812), StringDecoder.decode("", 1832288165), StringDecoder.decode("", 283630504), StringDecoder.decode("", -957575409), StringDecoder.decode("", 803930877), StringDecoder.decode("", 831489870), StringDecoder.decode("", -1707544408), StringDecoder.decode("", -1119402996), StringDecoder.decode("", -397353972) };
  }
}
