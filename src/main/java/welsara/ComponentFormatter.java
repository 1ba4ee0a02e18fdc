package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ComponentFormatter {
   private static String[] strings;

   static {
      initStrings();
   }

   public final String applyHexColors(@NotNull String input) {
      if (StringFactory.contains((CharSequence)input, '#', false, 2, null)) {
         String text = input;
         if (text == null) {
            throw new NullPointerException(strings[0]);
         } else {
            char[] chars = text.toCharArray();
            StringBuilder builder = new StringBuilder();
            Map replacements = new HashMap();
            int index = 0;

            for (char item : chars) {
               int position = index++;
               // A candidate needs '#' followed by six more characters
               if (item == '#' && chars.length > position + 6) {
                  StringFactory.clear(builder);
                  builder.append('#');
                  boolean isHex = true;

                  for (int offset = 1; offset <= 6; ++offset) {
                     char character = chars[position + offset];
                     if (!Character.isDigit(character) && ('a' > character || 'f' < character) && ('A' > character || 'F' < character)) {
                        isHex = false;
                        break;
                     }

                     builder.append(character);
                  }

                  if (isHex) {
                     String hexColor = builder.toString();
                     replacements.put(hexColor, ColorSupport.instance.hexToColor(hexColor));
                  }
               }
            }

            String result = input;
            Iterator iterator = replacements.entrySet().iterator();

            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               String key = (String)entry.getKey();
               String value = (String)entry.getValue();
               result = StringFactory.replace(result, key, value, false, 4, null);
            }

            return result;
         }
      } else {
         return input;
      }
   }

   static String toLegacyHex(String hex) {
      StringBuilder sb = (new StringBuilder(22)).append('§').append('x');
      if (hex == null) {
         throw new NullPointerException(strings[1]);
      } else {
         CharSequence digits = hex.substring(1);

         for (int i = 0; i < digits.length(); ++i) {
            char digit = digits.charAt(i);
            sb.append('§').append(digit);
         }

         return sb.toString();
      }
   }

   public final String sendMessage(@NotNull PlatformSender sender, @NotNull String message) {
      InvocationSpec result = this.buildComponents(message);
      boolean hasPlaceholder = false;

      for (PlaceholderMatch placeholder : result.getPlaceholders()) {
         if (placeholder.isFound()) {
            hasPlaceholder = true;
            break;
         }
      }

      if (hasPlaceholder && result.getComponent() != null) {
         if (sender.isPlayer()) {
            if (!sender.hasPermission(strings[2])) {
               PlaceholderMatch match = null;

               for (PlaceholderMatch placeholder : result.getPlaceholders()) {
                  if (Checks.areEqual(placeholder.getName(), strings[3])) {
                     match = placeholder;
                     break;
                  }
               }

               if (match == null) {
                  throw new NoSuchElementException(strings[4]);
               }

               if (match.isFound()) {
                  return result.getText();
               }
            }

            sender.sendJson(result.getComponent().toString());
            return null;
         } else {
            return result.getText();
         }
      } else {
         return message;
      }
   }

   public final PlaceholderMatch findPlaceholder(@NotNull String message, @NotNull String commandType, @NotNull String placeholderName) {
      String placeholderPrefix = '{' + commandType + ':';
      if (!StringFactory.contains((CharSequence)message, (CharSequence)placeholderPrefix, false, 2, null)) {
         return new PlaceholderMatch(placeholderName, message, null, false, 12, null);
      } else {
         List parts = StringFactory.split((CharSequence)message, new char[]{' '}, false, 0, 6, null);
         List placeholder = ListFactory.toMutableList((Collection)parts);
         int startIndex = 0;
         int count = 1;
         boolean started = false;
         boolean collecting = false;
         boolean isFound = false;
         ArrayList remaining = new ArrayList(placeholder.size());
         int index = 0;

         for (Object item : parts) {
            int partIndex = index++;
            if (partIndex < 0) {
               ListFactory.throwIndexOverflow();
            }

            String part = (String)item;
            if (!started && StringFactory.startsWith(part, placeholderPrefix, false, 2, null)) {
               started = true;
               collecting = true;
               startIndex = partIndex;
               continue;
            }

            if (!collecting) {
               continue;
            }

            ++count;
            if (!StringFactory.contains((CharSequence)part, '}', false, 2, null) || StringFactory.contains((CharSequence)part, '{', false, 2, null)) {
               remaining.add(part);
               continue;
            }

            String value = StringFactory.substringBefore(part, '}', null, 2, null);
            if (value.length() > 0) {
               remaining.add(value);
            }

            // Text after the closing brace belongs to the next part
            String suffix = StringFactory.substringAfter(part, '}', null, 2, null);
            if (suffix.length() > 0) {
               int nextIndex = partIndex + 1;
               if (placeholder.size() > nextIndex) {
                  placeholder.set(nextIndex, suffix + (String)placeholder.get(nextIndex));
               } else {
                  placeholder.add(suffix);
               }
            }

            isFound = true;
            break;
         }

         // Remove the parts consumed by the placeholder from the message
         int removeIndex = Math.min(placeholder.size() - 1, startIndex);
         Iterator iterator = ((Iterable)IntRanges.until(0, count)).iterator();

         while (iterator.hasNext()) {
            ((IndexIterator)iterator).nextValue();
            placeholder.remove(removeIndex);
         }

         return new PlaceholderMatch(placeholderName, ListFactory.joinToString$default((Iterable)placeholder, (CharSequence)strings[5], null, null, 0, null, null, 62, null), ListFactory.joinToString$default((Iterable)remaining, (CharSequence)strings[6], null, null, 0, null, null, 62, null), isFound);
      }
   }

   public final InvocationSpec buildComponents(@NotNull String message) {
      PlaceholderMatch suggestResult = this.findPlaceholder(message, strings[7], strings[8]);
      PlaceholderMatch copyResult = this.findPlaceholder(suggestResult.getText(), strings[9], strings[10]);
      PlaceholderMatch commandResult = this.findPlaceholder(copyResult.getText(), strings[11], strings[12]);
      if (!suggestResult.isFound() && !copyResult.isFound() && !commandResult.isFound()) {
         return new InvocationSpec(message, null, new PlaceholderMatch[0]);
      } else {
         JsonMap clickEvent = null;
         JsonMap hover = null;
         int count = 0;
         if (suggestResult.isFound()) {
            ComponentArray componentArr = new ComponentArray();
            componentArr.add(toComponentMap$default(this, suggestResult.getValue(), null, null, null, 14, null));
            hover = new JsonMap();
            hover.put(strings[13], strings[14]);
            hover.put(strings[15], componentArr);
            ++count;
         }

         if (copyResult.isFound()) {
            clickEvent = new JsonMap();
            clickEvent.put(strings[16], strings[17]);
            clickEvent.put(strings[18], copyResult.getValue());
            ++count;
         }

         if (commandResult.isFound()) {
            clickEvent = new JsonMap();
            clickEvent.put(strings[19], strings[20]);
            clickEvent.put(strings[21], commandResult.getValue());
            ++count;
         }

         JsonMap component = null;
         String current = message;

         for (ValuePair pair : new ValuePair[]{TuplesKt.create(suggestResult, hover), TuplesKt.create(copyResult, clickEvent), TuplesKt.create(commandResult, clickEvent)}) {
            PlaceholderMatch ci = (PlaceholderMatch)pair.getFirst();
            JsonMap childHover = (JsonMap)pair.getSecond();
            if (ci.isFound()) {
               component = this.toComponentMap(ci.getText(), childHover, ci.getName(), component);
               current = ci.getText();
            }
         }

         if (count > 1 && component != null) {
            component = this.normalizeComponent(component);
         }

         return new InvocationSpec(current, component, new PlaceholderMatch[]{suggestResult, copyResult, commandResult});
      }
   }

   public final JsonMap toComponentMap(@NotNull String clickText, @Nullable JsonMap childHover, @NotNull String clickActionOverride, @Nullable JsonMap rootMap) {
      boolean noRoot = rootMap == null;
      JsonMap result;
      if (noRoot && PluginState.lock.isEnabled() && PluginState.lock.getPlugin().getStatus() == 2) {
         String componentJson = GsonComponentSerializer.gson().serialize(LegacyParser.instance.parse((CharSequence)clickText));
         Object parsed = new JsonTextParser().parse(componentJson);
         if (parsed == null) {
            throw new NullPointerException(strings[22]);
         }

         result = (JsonMap)parsed;
         if (childHover != null) {
            ComponentArray extra = (ComponentArray)result.get(strings[23]);
            if (extra != null) {
               for (Object element : extra) {
                  if (element instanceof JsonMap) {
                     ((Map)element).put(clickActionOverride, childHover);
                  }
               }
            }
         }
      } else if (noRoot && PluginState.lock.isEnabled() && (PluginState.lock.getPlugin().getStatus() == 1 || ThreadUtils.isFolia())) {
         BaseComponent[] legacy = TextComponent.fromLegacyText(clickText);
         String json = ComponentSerializer.toString(Arrays.copyOf(legacy, legacy.length));
         Object parsed = new JsonTextParser().parse(json);
         if (parsed == null) {
            throw new NullPointerException(strings[24]);
         }

         result = (JsonMap)parsed;
         if (childHover != null) {
            ComponentArray extra = (ComponentArray)result.get(strings[25]);
            if (extra != null) {
               for (Object element : extra) {
                  if (element instanceof JsonMap) {
                     ((Map)element).put(clickActionOverride, childHover);
                  }
               }
            }
         } else if (result.get(strings[26]) != null) {
            Config config = (Config)PluginState.lock.getPlugin().getPlugin(Config.class);
            Checks.checkNotNull(config, strings[27]);
            Object extraValue = result.get(strings[28]);
            if (extraValue == null) {
               throw new NullPointerException(strings[29]);
            }

            Iterable entries = (Iterable)((JsonMap)extraValue).entrySet();
            Collection values = new ArrayList(ListFactory.sizeOrDefault(entries, 10));

            for (Object entry : entries) {
               values.add(String.valueOf(entry));
            }

            Object[] array = values.toArray(new String[0]);
            if (array == null) {
               throw new NullPointerException(strings[30]);
            }

            String[] args = (String[])array;
            Integer state = new PreparedCall(config, Arrays.copyOf(args, args.length)).invoke();
            if (config.isUsable()) {
               config.setState(state);
            }
         }
      } else {
         JsonMap target = rootMap;
         if (target == null) {
            target = new JsonMap();
         }

         result = target;
         if (result instanceof JsonMap) {
            if (noRoot) {
               result.put(strings[31], clickText);
            }

            if (childHover != null) {
               result.put(clickActionOverride, childHover);
            }
         }
      }

      if (result == null) {
         throw new NullPointerException(strings[32]);
      }

      return result;
   }

   public static JsonMap toComponentMap$default(ComponentFormatter formatter, String clickText, JsonMap childHover, String clickActionOverride, JsonMap rootMap, int mask, Object marker) {
      if ((mask & 2) != 0) {
         childHover = null;
      }

      if ((mask & 4) != 0) {
         clickActionOverride = strings[33];
      }

      if ((mask & 8) != 0) {
         rootMap = null;
      }

      return formatter.toComponentMap(clickText, childHover, clickActionOverride, rootMap);
   }

   public final JsonMap normalizeComponent(@NotNull JsonMap component) {
      if (!Checks.areEqual(component.get(strings[34]), strings[35])) {
         component.put(strings[36], this.extractText((String)component.get(strings[37])));
      }

      ComponentArray extra = (ComponentArray)component.get(strings[38]);
      if (extra != null) {
         for (Object element : extra) {
            if (element instanceof JsonMap) {
               JsonMap it = (JsonMap)element;
               it.put(strings[39], ColorSupport.instance.colorize((String)it.get(strings[40])));
            }
         }
      }

      return component;
   }

   private final String extractText(String message) {
      if (message == null) {
         return null;
      } else {
         PlaceholderMatch suggest = this.findPlaceholder(message, strings[41], strings[42]);
         PlaceholderMatch copy = this.findPlaceholder(suggest.getText(), strings[43], strings[44]);
         return this.findPlaceholder(copy.getText(), strings[45], strings[46]).getText();
      }
   }

   private ComponentFormatter() {
   }

   public ComponentFormatter(DefaultConstructorMarker marker) {
      this();
   }

   private static final void initStrings() {
      String[] values = new String[51];
      values[0] = StringDecoder.decode("", -670922539);
      values[1] = StringDecoder.decode("", 1097568620);
      values[2] = StringDecoder.decode("", -448396003);
      values[3] = StringDecoder.decode("", 1631622435);
      values[4] = StringDecoder.decode("", 687820684);
      values[5] = StringDecoder.decode("", -1100624396);
      values[6] = StringDecoder.decode("", 1798353156);
      values[7] = StringDecoder.decode("", 239333596);
      values[8] = StringDecoder.decode("", 853167977);
      values[9] = StringDecoder.decode("", 900441515);
      values[10] = StringDecoder.decode("", -968766396);
      values[11] = StringDecoder.decode("", 1884587018);
      values[12] = StringDecoder.decode("", 618940207);
      values[13] = StringDecoder.decode("", 1203696026);
      values[14] = StringDecoder.decode("", -1824924063);
      values[15] = StringDecoder.decode("", -223550425);
      values[16] = StringDecoder.decode("", 1960140046);
      values[17] = StringDecoder.decode("", 1978973210);
      values[18] = StringDecoder.decode("", -1417994451);
      values[19] = StringDecoder.decode("", -64053289);
      values[20] = StringDecoder.decode("", 2026626394);
      values[21] = StringDecoder.decode("", 1369388147);
      values[22] = StringDecoder.decode("", -1042142455);
      values[23] = StringDecoder.decode("", 187712880);
      values[24] = StringDecoder.decode("", 1490072777);
      values[25] = StringDecoder.decode("", -945608481);
      values[26] = StringDecoder.decode("", 280442951);
      values[27] = StringDecoder.decode("", 1086915887);
      values[28] = StringDecoder.decode("", 638514307);
      values[29] = StringDecoder.decode("", -2139406773);
      values[30] = StringDecoder.decode("", -159375939);
      values[31] = StringDecoder.decode("", 1888972345);
      values[32] = StringDecoder.decode("", 2011244509);
      values[33] = StringDecoder.decode("", 1879783606);
      values[34] = StringDecoder.decode("", 2082471270);
      values[35] = StringDecoder.decode("", 2001768101);
      values[36] = StringDecoder.decode("", -1053701824);
      values[37] = StringDecoder.decode("", 1897717109);
      values[38] = StringDecoder.decode("", -1866391507);
      values[39] = StringDecoder.decode("", -170599258);
      values[40] = StringDecoder.decode("", 186804582);
      values[41] = StringDecoder.decode("", -2002708104);
      values[42] = StringDecoder.decode("", -187971094);
      values[43] = StringDecoder.decode("", 1634440193);
      values[44] = StringDecoder.decode("", -1655483866);
      values[45] = StringDecoder.decode("", 934019626);
      values[46] = StringDecoder.decode("", -1394118207);
      values[47] = StringDecoder.decode("", 1231529812);
      values[48] = StringDecoder.decode("", -1090475607);
      values[49] = StringDecoder.decode("", 726736117);
      values[50] = StringDecoder.decode("", -580615965);
      strings = values;
   }
}
