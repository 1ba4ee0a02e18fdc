package welsara;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the table-creation SQL for each punishment type and its related tables, runs it as one
 * JDBC batch, and opens sessions whose kind depends on whether the connection is usable.
 */
final class BatchWriter extends Feature {
   private HostPortPair activeTransaction;
   private AtomicBoolean running = new AtomicBoolean();
   private ConnectionHolder connection2;
   private FileResolver connection;
   private AtomicLong counter;
   private boolean closing;
   private long startTime;
   private int retryCount;
   private static final String PRIMARY_TEXT;
   private static final String SECONDARY_TEXT;
   protected static final DialectSupport dialectSupport;
   private static String[] strings;

   public final BanManager openSession(boolean allowPrimaryThread) {
      try {
         // Only while the plugin status is 0 is a primary-thread call refused, and then only when
         // the caller has not passed allowPrimaryThread.
         if (this.plugin.getStatus() == 0 && BukkitHelper.INSTANCE.isPrimaryThread2() && !allowPrimaryThread) {
            throw new AssertionError(strings[166]);
         }
         Connection sqlConnection = getConnection2();
         // A full BanManager needs a non-null connection, a usable state and no close in progress.
         // In every other case a Check is returned, possibly wrapping a null connection, so
         // callers always get a session object.
         return sqlConnection != null && isUsable() && !this.closing
                 ? new BanManager(this.plugin, sqlConnection)
                 : new Check(this.plugin, sqlConnection);
      } catch (Throwable undeclared) {
         // Any failure, checked or not, leaves through rethrow$, so the method declares no checked
         // exceptions.
         throw rethrow$(undeclared);
      }
   }

   public final void runAsync(@NotNull Consumer consumer) {
      // Prefer the sender bound to the current task, else the plugin's default one
      CommandSender2 sender = (CommandSender2) BaseTask.Companion.currentSender().get();
      if (sender == null) {
         sender = this.plugin.getCommandMap();
      }
      CommandSender2 resolvedSender = sender;
      // The consumer does not run here. It is handed, with the resolved sender, to a SenderTask
      // posted through the plugin's runSync.
      this.plugin.runSync((Runnable) new SenderTask(this, resolvedSender, consumer));
   }

   public final boolean isLockError(@NotNull Throwable error) {
      String message = error.getMessage();
      // A missing message is replaced with strings[167] so the fragment checks below never see
      // null.
      if (message == null) {
         message = strings[167];
      }
      String text = message;
      // This is a lock error only while the plugin is disabled or paused. Matching any one of the
      // five fragments is enough. Outside that state, every message gives false.
      return (!this.plugin.isEnabled() || this.plugin.isPaused())
              && (DefaultHolder.contains((CharSequence) text, (CharSequence) strings[168], false, 2, null)
              || DefaultHolder.contains((CharSequence) text, (CharSequence) strings[169], false, 2, null)
              || DefaultHolder.contains((CharSequence) text, (CharSequence) strings[170], false, 2, null)
              || DefaultHolder.contains((CharSequence) text, (CharSequence) strings[171], false, 2, null)
              || DefaultHolder.contains((CharSequence) text, (CharSequence) strings[172], false, 2, null));
   }

   public final CharSequence buildSql(@NotNull CommandRequest request, @NotNull ChatMessageBuilder builder) {
      String commonColumns = strings[196];
      String extraColumn = strings[197];
      // Only EXTENDED gets the composed extra column. Every other request keeps strings[197] in
      // slot 16.
      if (request == CommandRequest.EXTENDED) {
         extraColumn = strings[198] + strings[200] + strings[199];
      }

      // Every request except BASIC replaces the common column block with three text columns of
      // widths 36, 128 and 2048.
      if (request != CommandRequest.BASIC) {
         StringBuilder sql = new StringBuilder();
         String collation = builder.getDriver().getCollation();
         // For a remote dialect the driver collation is written after the width. Otherwise it is
         // left out. The same pattern repeats for every sized text column below.
         sql.append(dialectSupport.isRemoteDialect(builder.getDriver().getType())
                 ? strings[201] + strings[203] + 36 + ')' + collation + strings[202]
                 : strings[201] + strings[204] + 36 + ')' + strings[202]).append(strings[205]);
         collation = builder.getDriver().getCollation();
         sql.append(dialectSupport.isRemoteDialect(builder.getDriver().getType())
                 ? strings[206] + strings[208] + 128 + ')' + collation + strings[207]
                 : strings[206] + strings[209] + 128 + ')' + strings[207]).append(strings[210]);
         collation = builder.getDriver().getCollation();
         sql.append(dialectSupport.isRemoteDialect(builder.getDriver().getType())
                 ? strings[211] + strings[213] + 2048 + ')' + collation + strings[212]
                 : strings[211] + strings[214] + 2048 + ')' + strings[212]).append(strings[215]);
         commonColumns = sql.append(strings[216] + strings[218] + strings[217]).toString();
      }

      // buildMessage receives 18 slots in a fixed order. Moving or dropping a slot shifts every
      // later column in the generated statement.
      String[] columns = new String[18];
      String type = builder.getDriver().getType();
      columns[0] = type.equals(strings[220]) ? strings[219] + strings[221] : strings[219] + strings[222];
      columns[1] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[223] + strings[226] + 36 + ')' + strings[224] + strings[225]
              : strings[223] + strings[227] + 36 + ')' + strings[225];
      columns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[228] + strings[231] + 45 + ')' + strings[229] + strings[230]
              : strings[228] + strings[232] + 45 + ')' + strings[230];
      String collation = builder.getDriver().getCollation();
      columns[3] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[233] + strings[235] + 2048 + ')' + collation + strings[234]
              : strings[233] + strings[236] + 2048 + ')' + strings[234];
      collation = builder.getDriver().getCollation();
      String suffix = strings[238] + strings[239];
      columns[4] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[237] + strings[240] + 36 + ')' + collation + suffix
              : strings[237] + strings[241] + 36 + ')' + suffix;
      collation = builder.getDriver().getCollation();
      columns[5] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[242] + strings[244] + 128 + ')' + collation + strings[243]
              : strings[242] + strings[245] + 128 + ')' + strings[243];
      // Slot 6 holds either the default common columns or the three-column block built above.
      columns[6] = commonColumns;
      columns[7] = strings[246] + strings[247];
      columns[8] = strings[248] + strings[249];
      // Slot 9 ends with the default produced for code -1.
      String defaultSuffix = strings[251] + ColumnDefaults.forCode((byte) -1);
      type = builder.getDriver().getType();
      // Two driver types get a fixed definition for slot 9. Every other type embeds the driver's
      // table prefix.
      if (type.equals(strings[252]) || type.equals(strings[253])) {
         columns[9] = strings[250] + strings[254] + defaultSuffix;
      } else {
         columns[9] = strings[250] + strings[255] + builder.getDriver().getPrefix() + strings[256] + defaultSuffix;
      }
      collation = builder.getDriver().getCollation();
      columns[10] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[257] + strings[259] + 32 + ')' + collation + strings[258]
              : strings[257] + strings[260] + 32 + ')' + strings[258];
      collation = builder.getDriver().getCollation();
      columns[11] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[261] + strings[263] + 32 + ')' + collation + strings[262]
              : strings[261] + strings[264] + 32 + ')' + strings[262];
      columns[12] = strings[265] + strings[267] + strings[266];
      columns[13] = strings[268] + strings[270] + strings[269];
      columns[14] = strings[271] + strings[273] + strings[272];
      columns[15] = strings[274] + strings[276] + strings[275];
      columns[16] = extraColumn;
      columns[17] = strings[278] + strings[277] + ')';
      return TextValue.of(builder.buildMessage(request, columns));
   }

   public final void writeData(long startNanos, boolean createPunishmentTables, boolean createSecondary, boolean createOptional) {
      try {
         // The connection, statement and BanManager are each closed by closeFinally in reverse
         // order of opening. The first error raised is passed along so a failure while closing
         // does not hide it.
         DatabaseSettings settings = getDatabaseProvider().getSettings();
         ChatMessageBuilder builder = getKey();
         Connection sqlConnection = getConnection2();
         // With no connection nothing is created, scheduled or logged.
         if (sqlConnection != null) {
            AutoCloseable connectionResource = (AutoCloseable) sqlConnection;
            Throwable connectionError = null;
            try {
               AutoCloseable statementResource = (AutoCloseable) sqlConnection.createStatement();
               Throwable statementError = null;
               try {
                  Statement statement = (Statement) statementResource;
                  Closeable managerResource = (Closeable) new BanManager(this.plugin, sqlConnection);
                  Throwable managerError = null;
                  try {
                     BanManager manager = (BanManager) managerResource;
                     boolean tablesReady = prepareTablesWithDefaults(this, manager, builder, false, false, false, 28, null);
                     // Dialect support is read once here for the optional tables. The maintenance
                     // check further down asks again.
                     boolean supported = dialectSupport.supports(settings.getDialect());

                     if (createPunishmentTables) {
                        Iterable<CommandRequest> types = (Iterable<CommandRequest>) CommandRequest.Companion.getPunishmentTypes();
                        // Sized from the punishment types, or 10 when the size is not available.
                        Collection<CharSequence> queries = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(types, 10));
                        for (CommandRequest request : types) {
                           queries.add(buildSql(request, builder));
                        }
                        // Each group of batch entries is preceded by its own label on the
                        // statement.
                        Checks.label(statement, strings[354]);
                        for (CharSequence query : queries) {
                           statement.addBatch(query.toString());
                        }
                     }

                     if (createSecondary) {
                        Checks.label(statement, strings[355]);
                        String[] columns = new String[6];
                        String type = builder.getDriver().getType();
                        columns[0] = type.equals(strings[357]) ? strings[356] + strings[358] : strings[356] + strings[359];
                        columns[1] = strings[360] + strings[362] + strings[361];
                        String collation = builder.getDriver().getCollation();
                        columns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[363] + strings[365] + 16 + ')' + collation + strings[364]
                                : strings[363] + strings[366] + 16 + ')' + strings[364];
                        collation = builder.getDriver().getCollation();
                        columns[3] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[367] + strings[369] + 36 + ')' + collation + strings[368]
                                : strings[367] + strings[370] + 36 + ')' + strings[368];
                        collation = builder.getDriver().getCollation();
                        columns[4] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[371] + strings[373] + 45 + ')' + collation + strings[372]
                                : strings[371] + strings[374] + 45 + ')' + strings[372];
                        columns[5] = strings[376] + strings[375] + ')';
                        statement.addBatch(TextValue.of(builder.buildMessage(CommandRequest.SECONDARY, columns)).toString());
                     }

                     // The optional table and its detail table are added together, and only when
                     // they were requested and the dialect is supported.
                     if (createOptional && supported) {
                        Checks.label(statement, strings[377]);
                        String[] columns = new String[5];
                        String type = builder.getDriver().getType();
                        columns[0] = type.equals(strings[379]) ? strings[378] + strings[380] : strings[378] + strings[381];
                        String collation = builder.getDriver().getCollation();
                        String suffix = strings[383] + strings[384];
                        columns[1] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[382] + strings[385] + 32 + ')' + collation + suffix
                                : strings[382] + strings[386] + 32 + ')' + suffix;
                        collation = builder.getDriver().getCollation();
                        suffix = strings[388] + strings[389];
                        columns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[387] + strings[390] + 32 + ')' + collation + suffix
                                : strings[387] + strings[391] + 32 + ')' + suffix;
                        columns[3] = strings[392] + strings[394] + strings[393];
                        columns[4] = strings[396] + strings[395] + ')';
                        statement.addBatch(TextValue.of(builder.buildMessage(CommandRequest.OPTIONAL, columns)).toString());

                        String[] detailColumns = new String[5];
                        type = builder.getDriver().getType();
                        detailColumns[0] = type.equals(strings[398]) ? strings[397] + strings[399] : strings[397] + strings[400];
                        detailColumns[1] = strings[401] + strings[402] + builder.getDriver().getPrefix() + strings[403];
                        collation = builder.getDriver().getCollation();
                        suffix = strings[405] + strings[406];
                        detailColumns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[404] + strings[407] + 4096 + ')' + collation + suffix
                                : strings[404] + strings[408] + 4096 + ')' + suffix;
                        detailColumns[3] = strings[409] + strings[411] + strings[410];
                        detailColumns[4] = strings[413] + strings[412] + ')';
                        statement.addBatch(TextValue.of(builder.buildMessage(CommandRequest.OPTIONAL_DETAIL, detailColumns)).toString());
                     }

                     // The required table and its detail table are added on every run, whatever
                     // the flags say.
                     Checks.label(statement, strings[414]);
                     String[] columns = new String[5];
                     String type = builder.getDriver().getType();
                     columns[0] = type.equals(strings[416]) ? strings[415] + strings[417] : strings[415] + strings[418];
                     String collation = builder.getDriver().getCollation();
                     String suffix = strings[420] + strings[421];
                     columns[1] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                             ? strings[419] + strings[422] + 128 + ')' + collation + suffix
                             : strings[419] + strings[423] + 128 + ')' + suffix;
                     collation = builder.getDriver().getCollation();
                     suffix = strings[425] + strings[426];
                     columns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                             ? strings[424] + strings[427] + 128 + ')' + collation + suffix
                             : strings[424] + strings[428] + 128 + ')' + suffix;
                     collation = builder.getDriver().getCollation();
                     suffix = strings[430] + strings[431];
                     columns[3] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                             ? strings[429] + strings[432] + 64 + ')' + collation + suffix
                             : strings[429] + strings[433] + 64 + ')' + suffix;
                     columns[4] = strings[435] + strings[434] + ')';
                     statement.addBatch(TextValue.of(builder.buildMessage(CommandRequest.REQUIRED, columns)).toString());

                     String[] detailColumns = new String[4];
                     type = builder.getDriver().getType();
                     detailColumns[0] = type.equals(strings[437]) ? strings[436] + strings[438] : strings[436] + strings[439];
                     type = builder.getDriver().getType();
                     // For one driver type the second detail column is a fixed definition. Other
                     // types get a width of 16.
                     detailColumns[1] = type.equals(strings[441])
                             ? strings[440] + strings[442]
                             : strings[440] + strings[443] + 16 + strings[444];
                     type = builder.getDriver().getType();
                     if (type.equals(strings[447]) || type.equals(strings[448])) {
                        detailColumns[2] = strings[445] + strings[449] + strings[446];
                     } else {
                        detailColumns[2] = strings[445] + strings[450] + builder.getDriver().getPrefix() + strings[451] + strings[446];
                     }
                     detailColumns[3] = strings[453] + strings[452] + ')';
                     statement.addBatch(TextValue.of(builder.buildMessage(CommandRequest.REQUIRED_DETAIL, detailColumns)).toString());

                     // A failed batch is reported through handleError and does not stop the
                     // method. The follow-up tasks, flush and timing log still run.
                     try {
                        executeBatch(statement);
                     } catch (Exception e) {
                        handleError((Throwable) e);
                     }
                     // One follow-up runs through runSync. Another is scheduled through
                     // runAsyncLater with a delay of 200 and also carries the tablesReady result.
                     // Both receive the same flags and start time.
                     this.plugin.runSync((Runnable) new WriteTask(statement, sqlConnection, this, builder, settings,
                             createPunishmentTables, createSecondary, createOptional, startNanos));
                     this.plugin.runAsyncLater((Runnable) new DelayedTask(tablesReady, statement, sqlConnection, this, builder,
                             settings, createPunishmentTables, createSecondary, createOptional, startNanos), 200L);
                     try {
                        manager.flush();
                     } catch (Exception e) {
                        handleError((Throwable) e);
                     }
                     // The resolver field is cleared after the flush and before the optional
                     // maintenance pass.
                     this.connection = null;
                     // Maintenance runs only when the dialect is supported and maintenance is
                     // enabled in the settings.
                     if (dialectSupport.supports(settings.getDialect()) && settings.isMaintenanceEnabled()) {
                        executeWithDefaults(this, manager, 0L, true, 2, null);
                     }
                     // Nanoseconds are converted to milliseconds. For example, 1,500,000,000 ns
                     // since startNanos gives 1500.0.
                     String elapsed = Numbers.format((System.nanoTime() - startNanos) / 1000.0 / 1000.0);
                     this.plugin.getLogger().info(strings[454] + elapsed + strings[455]);
                  } catch (Throwable e) {
                     managerError = e;
                     throw e;
                  } finally {
                     Closer.closeFinally(managerResource, managerError);
                  }
               } catch (Throwable e) {
                  statementError = e;
                  throw e;
               } finally {
                  AutoCloseHelper.closeFinally(statementResource, statementError);
               }
            } catch (Throwable e) {
               connectionError = e;
               throw e;
            } finally {
               AutoCloseHelper.closeFinally(connectionResource, connectionError);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }
}
