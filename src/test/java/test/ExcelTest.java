/*
 * Before each test, new JMeterVariables are installed in the current thread's JMeter context, and
 * Export, Export2 and Import are checked against those values. Each test writes under a JUnit
 * temporary directory. The helper read then opens the file again with JExcelApi, takes the sheet
 * named List, and compares its first three columns row by row as comma-joined strings.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.jmeter.threads.JMeterContextService;
import org.apache.jmeter.threads.JMeterVariables;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Export, Export2 and Import, each in a running thread's JMeter variables. */
public class ExcelTest {

    @TempDir
    Path dir;

    private JMeterVariables vars;

    @BeforeEach
    public void setVariables() {
        vars = new JMeterVariables();
        // The context is per thread, so this is what lets the classes under test see exactly the
        // values each test puts.
        JMeterContextService.getContext().setVariables(vars);
    }

    private static String[][] read(File file) throws Exception {
        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet("List");
        // The row count comes from the sheet, and each row is cut to its first three columns:
        // name, value and description.
        String[][] rows = new String[sheet.getRows()][3];
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < 3; j++) {
                rows[i][j] = sheet.getCell(j, i).getContents();
            }
        }
        workbook.close();
        return rows;
    }

    @Test
    public void exportFillsRowsAfterTheTitlesAndStartsAgainAfterFinish() throws Exception {
        vars.put("label_id", "7");
        vars.put("mysql_id", "42");
        Export export = new Export();
        File first = dir.resolve("first.xls").toFile();
        export.export_start(first.getPath());
        export.export_write("label_id", "标签ID");
        export.export_write("mysql_id", "数据库ID");
        export.export_finish();
        String[][] rows = read(first);
        // There is one title row, then one row for each export_write in call order, holding the
        // name, the variable's current value and the given description.
        assertEquals(3, rows.length);
        assertEquals("参数名,参数值,参数描述", String.join(",", rows[0]));
        assertEquals("label_id,7,标签ID", String.join(",", rows[1]));
        assertEquals("mysql_id,42,数据库ID", String.join(",", rows[2]));

        // The same Export object is started again on a new file, and two rows are expected there,
        // so the data row position must start over after export_finish.
        File second = dir.resolve("second.xls").toFile();
        export.export_start(second.getPath());
        export.export_write("mysql_id", "数据库ID");
        export.export_finish();
        rows = read(second);
        assertEquals(2, rows.length);
        assertEquals("mysql_id,42,数据库ID", String.join(",", rows[1]));
    }

    @Test
    public void export2FillsTheRowsNamed() throws Exception {
        vars.put("a", "1");
        Export2 export = new Export2();
        File file = dir.resolve("export2.xls").toFile();
        export.export_start(file.getPath());
        // The third argument picks the row: with 3, rows 1 and 2 stay empty and the sheet reaches
        // four rows, with the title at 0.
        export.export_write("a", "b", 3);
        export.export_finish();
        String[][] rows = read(file);
        assertEquals(4, rows.length);
        assertEquals("参数名,参数值,参数描述", String.join(",", rows[0]));
        assertEquals("a,1,b", String.join(",", rows[3]));
    }

    @Test
    public void importPutsEachRowIntoTheVariablesTheLaterWinning() throws Exception {
        File file = dir.resolve("import.xls").toFile();
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        WritableSheet sheet = workbook.createSheet("List", 0);
        // Row 0 is a header that must not become a variable, and x appears twice, so its later
        // value 3 is expected to replace 1.
        String[][] cells = {{"参数名", "参数值"}, {"x", "1"}, {"y", "2"}, {"x", "3"}};
        for (int i = 0; i < cells.length; i++) {
            sheet.addCell(new Label(0, i, cells[i][0]));
            sheet.addCell(new Label(1, i, cells[i][1]));
        }
        workbook.write();
        workbook.close();
        new Import().import_excel(file.getPath());
        assertEquals("3", vars.get("x"));
        assertEquals("2", vars.get("y"));
        assertEquals(null, vars.get("参数名"));
    }
}
